/*
 * Checks the grading screen's table. Each saved answer file becomes one row with the student, the
 * completion percentage and a status icon, and the rows must survive opening a student's detail
 * screen and going back.
 */
package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import projeto.BaseTeste;
import projeto.application.manager.ManipuladorArquivo;
import projeto.models.Lista;
import projeto.models.ModeloTabela2;
import projeto.models.Questao;

public class TelaCorrecaoTest {

	/**
	 * Builds a list with one question per status given and saves it under the student's name. It
	 * returns the .dat path that salvaRespostas writes.
	 */
	private static String salva(Path pasta, String aluno, int... status) throws Exception {
		Lista l = new Lista();
		l.setNomeLista("Lista 1");
		l.setNomeAluno(aluno);
		for (int i = 0; i < status.length; i++) l.adicionaQuestao(new Questao("Q" + i, "escola", "E" + i, "select " + i));
		l.adicionaRespostas();
		for (int i = 0; i < status.length; i++) l.getRespostas().get(i).setStatus(status[i]);
		ManipuladorArquivo.salvaRespostas(l, pasta.resolve(aluno).toString());
		return pasta.resolve(aluno + ".dat").toString();
	}

	private static String linhas(JFrame frame) {
		JTable t = BaseTeste.componentes(frame.getContentPane(), JTable.class).get(0);
		String s = "";
		for (int i = 0; i < t.getRowCount(); i++) {
			// Column 2 must hold a loaded icon, because an image that failed to load reports a
			// width of zero or less.
			assertTrue(((ImageIcon) t.getValueAt(i, 2)).getIconWidth() > 0);
			s += t.getValueAt(i, 0) + " " + t.getValueAt(i, 1) + "; ";
		}
		return s;
	}

	@Test
	void cadaArquivoCarregadoDaUmaLinhaComConclusao(@TempDir Path pasta) throws Exception {
		JFrame frame = new JFrame();
		frame.setContentPane(TelaCorrecao.getConteudo(frame));
		JTable tabela = BaseTeste.componentes(frame.getContentPane(), JTable.class).get(0);
		ModeloTabela2 modelo = (ModeloTabela2) tabela.getModel();
		// What Carregar does with each file chosen in its dialog.
		for (String arquivo : new String[] {salva(pasta, "Ana", 1, 1), salva(pasta, "Bruno", 1, 2, 0, 3)})
			modelo.addRow(Path.of(arquivo).getFileName().toString(), ManipuladorArquivo.recuperaRespostas(arquivo));
		// Ana's two status-1 answers give 100.0. Bruno's statuses 1, 2, 0 and 3 give 37.5, which
		// is 150 averaged over four questions.
		assertEquals("Ana 100.0; Bruno 37.5; ", linhas(frame));

		// A double click on Bruno's row opens the detail screen, and < Voltar must rebuild the
		// table with both rows unchanged.
		BaseTeste.duploClique(tabela, 1);
		BaseTeste.botao(frame.getContentPane(), "< Voltar").doClick();
		assertEquals("Ana 100.0; Bruno 37.5; ", linhas(frame));
	}
}
