/*
 * Feeds a student's stored answers into JUnit parameterized tests. One factory reads a list's
 * answers for a fixed student name and turns each into a (question number, query) argument pair.
 * Each test method receives those pairs through the factory it names.
 */
package projeto.teste;

import java.io.FileNotFoundException;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

public class TesteListas {

// ############ campos ###################################

public ComparadorTestes cmp;
public RepostasListas rp;
private static String aluno = "Fulano";

// ########### fim dos campos ############################

static Stream<Arguments> getRespostasAluno(int lista) throws FileNotFoundException{

// Starts at 1, so each answer's index lines up with the question numbers used in RepostasListas.
int i = 1;
Stream.Builder<Arguments> streamSaida = Stream.builder();

for (String s: LeitorDeArquivos.leArquivo(lista,aluno)) {
 streamSaida.accept(Arguments.of(i,s));
 i++;
}

return streamSaida.build();
}

@BeforeEach
void iniciaTestes() {
	
	// A fresh instance is created before every parameterized invocation.
	rp = new RepostasListas();
	
	}

@Disabled @ParameterizedTest
@DisplayName("Resultados da primeira lista")
@MethodSource("getRespostasAlunoListaUm")
void testaListaUm (int questao, String consulta) {
}

static Stream<Arguments> getRespostasAlunoListaUm () throws Exception {
	return getRespostasAluno(1);
}

@ParameterizedTest
@DisplayName("Resultados da segunda lista")
@MethodSource("getRespostasAlunoListaDois")
void testaListaDois (int questao, String consulta) {
}

static Stream<Arguments> getRespostasAlunoListaDois () throws Exception {
	return getRespostasAluno(2);
}
}
