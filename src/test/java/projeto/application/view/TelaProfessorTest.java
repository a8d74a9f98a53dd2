/*
 * Drives the teacher's list editor against the BaseTeste database. It adds a question through the
 * editor, runs its solution with Testar, saves it into the Lista, replaces a question by reusing
 * its title and deletes one. Because the list and editor views replace the content pane, the
 * helpers always read the frame's current pane.
 */
package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import projeto.BaseTeste;
import projeto.models.Lista;

@ExtendWith(BaseTeste.class)
public class TelaProfessorTest {

	/** Adicionar on the list screen, then fills the editor; Salvar is left to the caller. */
	private static void adiciona(JFrame frame, String titulo, String enunciado, String solucao) {
		// After Adicionar, text field 0 is the title, and text areas 0 and 1 are the statement and
		// the solution.
		BaseTeste.botao(frame.getContentPane(), "Adicionar").doClick();
		BaseTeste.componentes(frame.getContentPane(), JTextField.class).get(0).setText(titulo);
		List<JTextArea> areas = BaseTeste.componentes(frame.getContentPane(), JTextArea.class);
		areas.get(0).setText(enunciado);
		areas.get(1).setText(solucao);
	}

	/**
	 * JList.class is a raw type, so casting the found component to JList<String> is unchecked.
	 */
	@SuppressWarnings("unchecked")
	private static JList<String> exercicios(JFrame frame) {
		// The first JList on the list screen holds the question titles.
		return BaseTeste.componentes(frame.getContentPane(), JList.class).get(0);
	}

	private static List<String> titulos(JFrame frame) {
		JList<String> lista = exercicios(frame);
		String[] t = new String[lista.getModel().getSize()];
		for (int i = 0; i < t.length; i++) t[i] = lista.getModel().getElementAt(i);
		return Arrays.asList(t);
	}

	@Test
	void professorTestaESalvaUmaQuestao() {
		JFrame frame = new JFrame();
		Lista lista = new Lista();
		frame.setContentPane(TelaListaProfessor.getConteudo(frame, lista));
		List<JTextField> campos = BaseTeste.componentes(frame.getContentPane(), JTextField.class);
		// On the list screen, fields 0 and 1 are the list name and its password.
		campos.get(0).setText("Lista 1");
		campos.get(1).setText("segredo");

		adiciona(frame, "Q1", "Alunos aprovados", "select nome from aluno where nota > 6");
		BaseTeste.botao(frame.getContentPane(), "Testar").doClick();
		JTable tabela = BaseTeste.componentes(frame.getContentPane(), JTable.class).get(0);
		assertEquals("nome", tabela.getColumnName(0));
		// Only Ana (8.5) and Carla (7) pass nota > 6, because Bruno has 5.
		assertEquals(List.of("Ana", "Carla"), List.of(tabela.getValueAt(0, 0), tabela.getValueAt(1, 0)));

		BaseTeste.botao(frame.getContentPane(), "Salvar").doClick();
		assertEquals(List.of("Q1"), titulos(frame));
		// Back on the list screen after Salvar, the list name typed earlier is still shown.
		assertEquals("Lista 1", BaseTeste.componentes(frame.getContentPane(), JTextField.class).get(0).getText());
		assertEquals("segredo", lista.getSenha());
		assertEquals("select nome from aluno where nota > 6", lista.retornaQuestao("Q1").getResposta());
	}

	@Test
	void mesmoTituloSubstituiEDeletarRemove() {
		JFrame frame = new JFrame();
		Lista lista = new Lista();
		frame.setContentPane(TelaListaProfessor.getConteudo(frame, lista));
		adiciona(frame, "Q1", "primeiro", "select 1");
		BaseTeste.botao(frame.getContentPane(), "Salvar").doClick();
		adiciona(frame, "Q2", "segundo", "select 2");
		BaseTeste.botao(frame.getContentPane(), "Salvar").doClick();
		// Saving Q1 again replaces the first entry in place, so the order stays Q1, Q2 and the
		// statement becomes novo.
		adiciona(frame, "Q1", "novo", "select 3");
		BaseTeste.botao(frame.getContentPane(), "Salvar").doClick();
		assertEquals(List.of("Q1", "Q2"), titulos(frame));
		assertEquals("novo", lista.getQuestoes().get(0).getEnunciado());

		// The selection is made by title. Deletar must remove the title from both the JList and
		// the Lista.
		exercicios(frame).setSelectedValue("Q1", false);
		BaseTeste.botao(frame.getContentPane(), "Deletar").doClick();
		assertEquals(List.of("Q2"), titulos(frame));
		assertEquals(List.of("Q2"), Arrays.asList(lista.retornaExercicios()));
	}
}
