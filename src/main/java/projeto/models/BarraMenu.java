/*
 * Builds the menu bar for the given frame and attaches it before filling it. The "Arquivo" menu
 * opens new, edit, answer and correction screens, and the "Config" menu opens connection settings.
 * Each item's listener is built by ManipuladorFrame for this frame, so the items act on the frame
 * passed in.
 */
package projeto.models;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import projeto.application.manager.ManipuladorFrame;

public class BarraMenu {
	public static JMenuBar criaMenu(JFrame frame) {
		JMenuBar menuBar = new JMenuBar();
		// The bar is already installed on the frame, so callers may ignore the return value.
		frame.setJMenuBar(menuBar);

		JMenu mnArquivo = new JMenu("Arquivo");
		menuBar.add(mnArquivo);

		JMenuItem menuItemNovo = new JMenuItem("Novo");
		menuItemNovo.addActionListener(ManipuladorFrame.abreNovo(frame));
		mnArquivo.add(menuItemNovo);

		JMenuItem menuItemEditar = new JMenuItem("Editar");
		menuItemEditar.addActionListener(ManipuladorFrame.abreEdicao(frame));
		mnArquivo.add(menuItemEditar);

		JMenuItem menuItemResp = new JMenuItem("Responder");
		menuItemResp.addActionListener(ManipuladorFrame.abreQuestaoParaAluno(frame));
		mnArquivo.add(menuItemResp);
		
		JMenuItem menuItemCor = new JMenuItem("Correção");
		menuItemCor.addActionListener(ManipuladorFrame.abreCorrecao(frame));
		mnArquivo.add(menuItemCor);
		
		JMenu mnConf = new JMenu("Config");
		menuBar.add(mnConf);
		
		JMenuItem menuItemConexao = new JMenuItem("Conexão");
		menuItemConexao.addActionListener(ManipuladorFrame.abreConfiguraçaoConexao(frame));
		mnConf.add(menuItemConexao);

		return menuBar;
	}
}
