/*
 * Covers the comparators in projeto.teste. It checks Comparador2's messages from that package and
 * the return codes of ComparadorTestes.comparaLinhas on small string matrices.
 */
package projeto.teste;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import projeto.BaseTeste;

@ExtendWith(BaseTeste.class)
public class ComparadoresDeTesteTest {

	@Test
	void comparador2DoPacoteTesteDaMensagens() {
		Comparador2 cmp = new Comparador2(BaseTeste.conexao());
		assertEquals("As consultas são equivalentes!", cmp.comparaConsultas("select nome from aluno", "select nome from aluno"));
		assertEquals("Seu resultado está parcialmente correto, porém é maior do que o esperado\nExperimente colocar/aumentar o filtro da sua consulta.",
				cmp.comparaConsultas("select nome from aluno where nota > 6", "select nome from aluno"));
	}

	@SafeVarargs
	private static ArrayList<ArrayList<String>> matriz(List<String>... linhas) {
		ArrayList<ArrayList<String>> m = new ArrayList<>();
		for (List<String> l : linhas) m.add(new ArrayList<>(l));
		return m;
	}

	@Test
	void comparaLinhasDaOsCodigos() {
		// Only comparaLinhas on in-memory matrices is called, so the connection argument is null.
		ComparadorTestes cmp = new ComparadorTestes(null);
		List<String> a = Arrays.asList("a", "1"), b = Arrays.asList("b", "2");
		List<String> a2 = Arrays.asList("1", "a"), b2 = Arrays.asList("2", "b");
		// The codes by case are: 1 identical, 2 rows and columns both reversed, 3 rows reversed, 4
		// columns reversed, 5 answer has extra rows, 6 answer lacks rows, and 0 no match or a null
		// answer.
		assertEquals(1, cmp.comparaLinhas(matriz(a, b), matriz(a, b)));
		assertEquals(2, cmp.comparaLinhas(matriz(a, b), matriz(b2, a2)));
		assertEquals(3, cmp.comparaLinhas(matriz(a, b), matriz(b, a)));
		assertEquals(4, cmp.comparaLinhas(matriz(a, b), matriz(a2, b2)));
		assertEquals(5, cmp.comparaLinhas(matriz(a), matriz(a, b)));
		assertEquals(6, cmp.comparaLinhas(matriz(a, b), matriz(a)));
		assertEquals(0, cmp.comparaLinhas(matriz(a, b), matriz(Arrays.asList("x", "9"))));
		assertEquals(0, cmp.comparaLinhas(matriz(a), null));
	}
}
