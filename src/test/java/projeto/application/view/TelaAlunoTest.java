/*
 * Drives the student screens against the BaseTeste database. It covers the question table from
 * TelaListaAluno and the exercise screen from TelaDeExercicio, opened by double click, with its
 * Prev/Next navigation and Enviar. It also checks what is kept when the server is unreachable or
 * the name prompt is cancelled. Screens replace the frame's content pane, so every step reads
 * getContentPane again.
 */
package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import projeto.BaseTeste;
import projeto.application.manager.ManipuladorArquivo;
import projeto.models.DadosConexao;
import projeto.models.Lista;
import projeto.models.Questao;

@ExtendWith(BaseTeste.class)
public class TelaAlunoTest {

	/**
	 * Every question uses BaseTeste.BASE as its banco, so answers run against the three-row aluno
	 * table.
	 */
	private static Lista lista(String... solucoes) {
		Lista l = new Lista();
		for (int i = 0; i < solucoes.length; i++)
			l.adicionaQuestao(new Questao("Q" + (i + 1), BaseTeste.BASE, "Enunciado " + (i + 1), solucoes[i]));
		l.adicionaRespostas();
		return l;
	}

	/** Sends an answer on the exercise screen; returns the text of the result area. */
	private static String envia(Container c, String resposta) {
		// Relies on the exercise screen's text-area order: index 0 is the statement, 1 the result
		// message and 2 the answer input.
		List<JTextArea> areas = BaseTeste.componentes(c, JTextArea.class);
		areas.get(2).setText(resposta);
		BaseTeste.botao(c, "Enviar").doClick();
		return areas.get(1).getText();
	}

	private static String tabela(Container c) {
		JTable t = BaseTeste.componentes(c, JTable.class).get(0);
		String s = "";
		for (int i = 0; i < t.getRowCount(); i++) s += t.getValueAt(i, 0) + " " + t.getValueAt(i, 1) + "; ";
		return s;
	}

	@Test
	void alunoRespondeENavegaEntreAsQuestoes() {
		Lista l = lista("select nome from aluno where nota > 6", "select nome, nota from aluno");
		JFrame frame = new JFrame();
		frame.setContentPane(TelaListaAluno.getListaParaAluno(frame, l, null));
		assertEquals("Q1 Não respondido; Q2 Não respondido; ", tabela(frame.getContentPane()));

		BaseTeste.duploClique(BaseTeste.componentes(frame.getContentPane(), JTable.class).get(0), 0);
		Container c = frame.getContentPane();
		assertFalse(BaseTeste.botao(c, "Prev").isEnabled());
		assertTrue(BaseTeste.botao(c, "Next").isEnabled());
		// nota >= 7 returns Ana (8.5) and Carla (7), the same rows as nota > 6 because Bruno has
		// 5. The result table therefore shows 2 rows.
		assertEquals("As consultas são equivalentes", envia(c, "select nome from aluno where nota >= 7"));
		assertEquals(2, BaseTeste.componentes(c, JTable.class).get(0).getRowCount());

		BaseTeste.botao(c, "Next").doClick();
		c = frame.getContentPane();
		assertEquals("Enunciado 2", BaseTeste.componentes(c, JTextArea.class).get(0).getText());
		assertTrue(BaseTeste.botao(c, "Prev").isEnabled());
		assertFalse(BaseTeste.botao(c, "Next").isEnabled());
		assertEquals("As consultas não são equivalentes", envia(c, "select id from aluno"));
		// Q1 is correct and Q2 incorrect, which gives 50 percent completion.
		assertEquals(50f, l.getConclusao());

		// Going back must show both statuses, which proves the answers were stored in the Lista
		// shared with the list screen.
		BaseTeste.botao(c, "<- Voltar").doClick();
		assertEquals("Q1 Correto; Q2 Incorreto; ", tabela(frame.getContentPane()));
	}

	@Test
	void bancoForaDoArAindaGuardaAResposta() throws Exception {
		// Points config.dat at port 1 so the connection fails. The helper thread closes the error
		// dialogs this raises, and the finally block writes the working config back for the other
		// tests in the class.
		Lista l = lista("select nome from aluno");
		DadosConexao fora = BaseTeste.dados();
		fora.setServer("127.0.0.1:1");
		ManipuladorArquivo.salvaConfiguracoes(fora);
		Thread dialogos = BaseTeste.fechaDialogos();
		try {
			Container c = TelaDeExercicio.getConteudo(new JFrame(), l.getQuestoes().get(0), l, null);
			// With no connection the result area stays empty, yet the typed answer is still
			// recorded in the Lista.
			assertEquals("", envia(c, "select nome from aluno"));
			assertEquals("select nome from aluno", l.getRespostas().get(0).getResposta());
		} finally {
			dialogos.interrupt();
			ManipuladorArquivo.salvaConfiguracoes(BaseTeste.dados());
		}
	}

	@Test
	void cancelarONomeNaoSalva() {
		Lista l = lista("select nome from aluno");
		Thread dialogos = BaseTeste.fechaDialogos();
		try {
			// Salvar asks for the student's name in a dialog, and disposing it through
			// fechaDialogos acts as a cancel.
			BaseTeste.botao(TelaListaAluno.getListaParaAluno(new JFrame(), l, null), "Salvar").doClick();
		} finally {
			dialogos.interrupt();
		}
		// The name must still be a single newline, showing the cancelled prompt did not set it.
		assertEquals("\n", l.getNomeAluno());
	}

	@Test
	void respostaSemLinhasFicaPendente() {
		Lista l = lista("select nome from aluno");
		Container c = TelaDeExercicio.getConteudo(new JFrame(), l.getQuestoes().get(0), l, null);
		// id = 99 matches no row, so no message appears and the answer is marked Pendente, which
		// counts as 50 toward completion.
		assertEquals("", envia(c, "select nome from aluno where id = 99"));
		assertEquals("Pendente", l.getRespostas().get(0).toString());
		assertEquals(50f, l.getConclusao());
	}
}
