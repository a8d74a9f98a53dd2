/*
 * Checks that the main screen installs the Arquivo and Config menus on the frame. It also checks
 * that the Novo and Corrigir buttons replace the content pane with the list editor and with the
 * grading screen.
 */
package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import projeto.BaseTeste;
import projeto.models.ModeloTabela2;

public class TelaPrincipalTest {

	@Test
	void botoesLevamAsTelasEMenuTemArquivoEConfig() {
		JFrame frame = new JFrame();
		frame.setContentPane(TelaPrincipal.getContent(frame));

		JMenuBar barra = frame.getJMenuBar();
		List<String> menus = new ArrayList<>();
		for (int i = 0; i < barra.getMenuCount(); i++) {
			JMenu menu = barra.getMenu(i);
			String itens = menu.getText() + ":";
			for (int j = 0; j < menu.getItemCount(); j++) itens += " " + menu.getItem(j).getText();
			menus.add(itens);
		}
		// Each menu is flattened to its title followed by its item labels, in order.
		assertEquals(List.of("Arquivo: Novo Editar Responder Correção", "Config: Conexão"), menus);

		BaseTeste.botao(frame.getContentPane(), "Novo").doClick();
		// This only checks that Adicionar exists, since botao throws when no button has that text.
		BaseTeste.botao(frame.getContentPane(), "Adicionar");

		// The main screen is rebuilt because Novo replaced the content pane.
		frame.setContentPane(TelaPrincipal.getContent(frame));
		BaseTeste.botao(frame.getContentPane(), "Corrigir").doClick();
		BaseTeste.botao(frame.getContentPane(), "Carregar");
		// The grading table must use ModeloTabela2, whose addRow TelaCorrecaoTest calls.
		assertInstanceOf(ModeloTabela2.class, BaseTeste.componentes(frame.getContentPane(), JTable.class).get(0).getModel());
	}
}
