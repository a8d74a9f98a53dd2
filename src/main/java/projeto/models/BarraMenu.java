package projeto.models;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import projeto.application.manager.ManipuladorFrame;

public class BarraMenu {
	/**
	 * Installs a new menu bar on frame and returns it. Every item's listener comes from
	 * ManipuladorFrame and is bound to this same frame.
	 */
	public static JMenuBar criaMenu(JFrame frame) {
		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);

		JMenu mnMenu = new JMenu("Arquivo");
		menuBar.add(mnMenu);

		JMenuItem menuItemNovo = new JMenuItem("Novo");
		menuItemNovo.addActionListener(ManipuladorFrame.abreNovo(frame));
		mnMenu.add(menuItemNovo);

		JMenuItem menuItemEditar = new JMenuItem("Editar");
		menuItemEditar.addActionListener(ManipuladorFrame.abreEdicao(frame));
		mnMenu.add(menuItemEditar);

		JMenuItem menuItemResp = new JMenuItem("Responder");
		menuItemResp.addActionListener(ManipuladorFrame.abreQuestaoParaAluno(frame));
		mnMenu.add(menuItemResp);
		
		JMenuItem menuItemCor = new JMenuItem("Correção");
		menuItemCor.addActionListener(ManipuladorFrame.abreCorrecao(frame));
		mnMenu.add(menuItemCor);
		
		JMenu mnConf = new JMenu("Config");
		menuBar.add(mnConf);
		
		JMenuItem menuItemConexao = new JMenuItem("Conexão");
		menuItemConexao.addActionListener(ManipuladorFrame.abreConfiguraçaoConexao(frame));
		mnConf.add(menuItemConexao);

		return menuBar;
	}
}
