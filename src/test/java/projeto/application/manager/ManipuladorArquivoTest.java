/*
 * Round-trips Lista objects through ManipuladorArquivo's answer files and list files in a JUnit
 * temporary folder. Each comparison uses a one-string summary of list name, password, student, and
 * every question with its answer text and status.
 */
package projeto.application.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import projeto.models.Lista;
import projeto.models.Questao;
import projeto.models.Resposta;

public class ManipuladorArquivoTest {

	@TempDir
	Path pasta;

	/**
	 * adicionaRespostas is called after the questions are added, because descreve reads respostas
	 * by the same index as questoes.
	 */
	private static Lista lista() {
		Lista l = new Lista();
		l.setNomeLista("Lista 1");
		l.adicionaQuestao(new Questao("Q1", "escola", "Enunciado 1", "select nome from aluno"));
		l.adicionaQuestao(new Questao("Q2", "escola", "Enunciado 2", "select nome, nota from aluno where nota > 6"));
		l.adicionaRespostas();
		return l;
	}

	/**
	 * Pairs question i with answer i, so it throws IndexOutOfBoundsException if there are fewer
	 * answers than questions.
	 */
	private static String descreve(Lista l) {
		String s = l.getNomeLista() + "|" + l.getSenha() + "|" + l.getNomeAluno();
		for (int i = 0; i < l.getQuestoes().size(); i++) {
			Questao q = l.getQuestoes().get(i);
			Resposta r = l.getRespostas().get(i);
			s += "\n" + q.getTitulo() + "|" + q.getEnunciado() + "|" + q.getResposta() + "|" + r.getResposta() + "|" + r.getStatus();
		}
		return s;
	}

	@Test
	void respostasVoltamComASolucaoDecifrada() throws Exception {
		Lista l = lista();
		l.setSenha("segredo");
		l.setNomeAluno("Fulano");
		l.getRespostas().get(0).setResposta("select nome from aluno order by nome");
		l.getRespostas().get(0).setStatus(1);
		l.getRespostas().get(1).setResposta("select nome from aluno");
		l.getRespostas().get(1).setStatus(3);

		// The path is given without an extension, and the file is read back from the same name
		// with .dat appended.
		ManipuladorArquivo.salvaRespostas(l, pasta.resolve("Fulano_Respostas").toString());
		Path arquivo = pasta.resolve("Fulano_Respostas.dat");
		// Reading the raw bytes as UTF-8 and not finding Q2's solution text shows that the
		// reference answer is not written in plain form.
		assertFalse(new String(Files.readAllBytes(arquivo), StandardCharsets.UTF_8).contains("nota > 6"));
		assertEquals(descreve(l), descreve(ManipuladorArquivo.recuperaRespostas(arquivo.toString())));
	}

	@Test
	void listaSemSenhaCriadaEAbertaTemRespostasEmBranco() throws Exception {
		Lista l = lista();
		String caminho = pasta.resolve("lista.dat").toString();
		ManipuladorArquivo.criaLista(l, caminho);
		Lista lida = ManipuladorArquivo.abreLista(caminho);
		assertEquals(descreve(l), descreve(lida));
		// A list created without a password reads back with this marker as its senha.
		assertEquals("¬¬", lida.getSenha());
		// A fresh, never-answered Resposta prints as Não respondido.
		assertEquals("Não respondido", lida.getRespostas().get(1).toString());
	}
}
