/*
 * Tests the query comparators against the three-row aluno table. It covers Comparador2's verdicts
 * for row and column order, subsets, duplicate rows and empty results, and CompTipos' tolerance
 * between values. It also checks that Comparador, which returns numeric codes, resets between
 * calls, and that comparisons leave no connections open.
 */
package projeto.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import projeto.BaseTeste;
import projeto.models.DadosConexao;

@ExtendWith(BaseTeste.class)
public class ComparadorTest {

	/**
	 * JUnit creates a new test instance per test, so each test gets its own Comparador2.
	 */
	private final Comparador2 cmp = new Comparador2(BaseTeste.conexao());

	/**
	 * Every case is compared with selecting nome, nota by id. nota >= 5 still returns all three
	 * rows, because Bruno has exactly 5.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"select nome, nota from aluno where nota >= 5 order by id|As consultas são equivalentes",
		"select nome, nota from aluno order by id desc|As consultas são equivalentes, mas as linhas estão fora de ordem",
		"select nota, nome from aluno order by id|As consultas são equivalentes, mas as colunas estão fora de ordem",
		"select nota, nome from aluno order by id desc|As consultas são equivalentes, mas as colunas e linhas estão fora de ordem",
		"select nome, id from aluno order by id|As consultas não são equivalentes"})
	void classificaARespostaDoAluno(String resposta, String mensagem) {
		assertEquals(mensagem, cmp.comparaConsultas("select nome, nota from aluno order by id", resposta));
	}

	@Test
	void toleranciaDeNumerosTextoEDatas() {
		// The numeric pairs agree with a tolerance under one: 0.9 apart matches, while 1.0 or 1.6
		// apart does not.
		assertTrue(CompTipos.comparaConteudo((Object) 8.5, (Object) 9.4));
		assertFalse(CompTipos.comparaConteudo((Object) 8.5, (Object) 9.5));
		assertTrue(CompTipos.comparaConteudo((Object) 3, (Object) 3.9));
		assertFalse(CompTipos.comparaConteudo((Object) 3, (Object) 4.6));
		// Numeric text is compared as a number, but text that is not a number, such as 8a, does
		// not match.
		assertTrue(CompTipos.comparaConteudo((Object) 8, (Object) "8"));
		assertTrue(CompTipos.comparaConteudo((Object) 8, (Object) "8.4"));
		assertTrue(CompTipos.comparaConteudo((Object) "8.1", (Object) 8.5));
		assertFalse(CompTipos.comparaConteudo((Object) "8a", (Object) 8));
		assertTrue(CompTipos.comparaConteudo(Date.valueOf("2000-01-10"), Date.valueOf("2000-01-10")));
		assertFalse(CompTipos.comparaConteudo(Date.valueOf("2000-01-10"), Date.valueOf("2000-01-11")));
		// A Date does not match its own text form, and null does not match a string.
		assertFalse(CompTipos.comparaConteudo((Object) Date.valueOf("2000-01-10"), (Object) "2000-01-10"));
		assertFalse(CompTipos.comparaConteudo((Object) null, (Object) "x"));
	}

	@Test
	void comparadorReiniciaAsFlagsACadaComparacao() {
		Comparador c = new Comparador(BaseTeste.conexao());
		String q = "select nome, nota from aluno order by id";
		// Code 4 is for reversed columns and rows. If flags from that call carried over, the
		// identical query would not get code 1.
		assertEquals("4", c.comparaConsultas(q, "select nota, nome from aluno order by id desc"));
		assertEquals("1", c.comparaConsultas(q, q));
	}

	@Test
	void mensagemDeSubconjuntoSegueOLadoMenor() {
		// The message names the smaller result as the subset, whether it has fewer rows (nota > 6
		// gives 2 of 3) or fewer columns (one instead of two).
		assertEquals("A resposta correta é um subconjunto da sua resposta",
				cmp.comparaConsultas("select nome from aluno where nota > 6", "select nome from aluno"));
		assertEquals("Sua resposta é um subconjunto da resposta correta",
				cmp.comparaConsultas("select nome, nota from aluno", "select nome from aluno"));
		assertEquals("Sua resposta é um subconjunto da resposta correta",
				cmp.comparaConsultas("select nome from aluno", "select nome from aluno where nota > 6"));
		assertEquals("A resposta correta é um subconjunto da sua resposta",
				cmp.comparaConsultas("select nome from aluno", "select nome, nota from aluno"));
	}

	/**
	 * Both sides have four rows, and every answer row appears in the reference. Only counting
	 * duplicates exposes the missing ('Bruno', 0).
	 */
	@Test
	void linhaRepetidaNaoCobreALinhaQueFalta() {
		// The answer repeats ('Carla', 6) in place of ('Bruno', 0).
		assertEquals("As consultas não são equivalentes", cmp.comparaConsultas(
				"select 'Carla', 6 union all select 'Bruno', 3 union all select 'Bruno', 6 union all select 'Bruno', 0",
				"select 'Carla', 6 union all select 'Bruno', 3 union all select 'Bruno', 6 union all select 'Carla', 6"));
	}

	/**
	 * Reads the server-wide Threads_connected status through its own connection, so both readings
	 * include this probe equally.
	 */
	private static int conexoesAbertas() throws Exception {
		DadosConexao d = BaseTeste.dados();
		try (Connection c = DriverManager.getConnection(d.getUrl() + d.getServer() + "/", d.getUser(), d.getPassword());
				ResultSet rs = c.createStatement().executeQuery("show status like 'Threads_connected'")) {
			rs.next();
			return rs.getInt(2);
		}
	}

	@Test
	void comparacaoFechaAsConexoes() throws Exception {
		int antes = conexoesAbertas();
		// Runs five comparisons, so any connection they leave open would raise the count.
		for (int i = 0; i < 5; i++)
			cmp.comparaConsultas("select nome from aluno", "select nome from aluno");
		assertEquals(antes, conexoesAbertas());
	}

	@Test
	void resultadoSemLinhasDaNull() {
		// An empty result on either side makes both Comparador2 and Comparador return null instead
		// of a message.
		assertNull(cmp.comparaConsultas("select nome from aluno", "select nome from aluno where id = 99"));
		assertNull(new Comparador(BaseTeste.conexao()).comparaConsultas("select nome from aluno where id = 99", "select nome from aluno"));
	}
}
