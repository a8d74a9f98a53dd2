package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import projeto.BaseTeste;
import projeto.models.Lista;
import projeto.models.Questao;

public class TelaAlunoTest {

	@BeforeAll
	static void prepara() throws Exception {
		BaseTeste.criaBase();
		BaseTeste.instalaConfig();
	}

	@AfterAll
	static void limpa() throws Exception {
		BaseTeste.restauraConfig();
		BaseTeste.apagaBase();
	}

	private static Lista lista(String... solucoes) {
		Lista l = new Lista();
		for (int i = 0; i < solucoes.length; i++)
			l.adicionaQuestao(new Questao("Q" + (i + 1), BaseTeste.BASE, "Enunciado " + (i + 1), solucoes[i]));
		l.adicionaRespostas();
		return l;
	}

	/** Sends an answer on the exercise screen; returns the text of the result area. */
	private static String envia(Container c, String resposta) {
		List<JTextArea> areas = BaseTeste.componentes(c, JTextArea.class);
		areas.get(2).setText(resposta);
		BaseTeste.botao(c, "Enviar").doClick();
		return areas.get(1).getText();
	}

	@Test
	void respostaSemLinhasFicaPendente() {
		Lista l = lista("select nome from aluno");
		Container c = TelaDeExercicio.getConteudo(new JFrame(), l.getQuestoes().get(0), l, null);
		assertEquals("", envia(c, "select nome from aluno where id = 99"));
		assertEquals("Pendente", l.getRespostas().get(0).toString());
	}
}
