package projeto.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import projeto.BaseTeste;

public class ComparadorTest {

	private static final String IGUAIS = "As consultas são equivalentes";
	private final Comparador2 cmp = new Comparador2(BaseTeste.conexao());

	@BeforeAll
	static void criaBase() throws Exception {
		BaseTeste.criaBase();
	}

	@AfterAll
	static void apagaBase() throws Exception {
		BaseTeste.apagaBase();
	}

	@Test
	void comparadorReiniciaAsFlagsACadaComparacao() {
		Comparador c = new Comparador(BaseTeste.conexao());
		String q = "select nome, nota from aluno order by id";
		assertEquals("4", c.comparaConsultas(q, "select nota, nome from aluno order by id desc"));
		assertEquals("1", c.comparaConsultas(q, q));
	}

	@Test
	void mensagemDeSubconjuntoSegueOLadoMenor() {
		assertEquals("A resposta correta é um subconjunto da sua resposta",
				cmp.comparaConsultas("select nome from aluno where nota > 6", "select nome from aluno"));
		assertEquals("Sua resposta é um subconjunto da resposta correta",
				cmp.comparaConsultas("select nome, nota from aluno", "select nome from aluno"));
	}

	@Test
	void resultadoSemLinhasDaNull() {
		assertNull(cmp.comparaConsultas("select nome from aluno", "select nome from aluno where id = 99"));
		assertNull(new Comparador(BaseTeste.conexao()).comparaConsultas("select nome from aluno where id = 99", "select nome from aluno"));
	}
}
