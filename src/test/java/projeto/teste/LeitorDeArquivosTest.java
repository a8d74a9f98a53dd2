/*
 * Writes a query file under resources/exercicios_lista_99 and checks what leArquivo(99, "Teste")
 * returns. It expects one entry per semicolon-terminated query, with newlines turned into spaces
 * and a trailing space kept.
 */
package projeto.teste;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

public class LeitorDeArquivosTest {

	@Test
	void separaConsultasNoPontoEVirgula() throws Exception {
		Path pasta = Path.of("resources", "exercicios_lista_99");
		Path arquivo = pasta.resolve("Teste.txt");
		Files.createDirectories(pasta);
		try {
			Files.writeString(arquivo, "select nome\nfrom aluno;\nselect 1;\n");
			assertEquals(List.of("select nome from aluno; ", "select 1; "), LeitorDeArquivos.leArquivo(99, "Teste"));
		} finally {
			// The file is deleted before its folder, because deleteIfExists fails on a directory
			// that is not empty.
			Files.deleteIfExists(arquivo);
			Files.deleteIfExists(pasta);
		}
	}
}
