/*
 * Builds the content pane that lists loaded answer sets in a table, one row per Lista. getConteudo
 * creates the table and stores it in the static table field. getConteudoExistente calls it and
 * then fills that same table from a given list, so the field points at the table of the most
 * recently built screen. Double-clicking a row opens that Lista in TelaListaAluno along with
 * model.retornaListas(), and Voltar returns to TelaPrincipal.
 */
package projeto.application.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import projeto.application.manager.ManipuladorArquivo;
import projeto.application.manager.ManipuladorErro;
import projeto.models.Lista;
import projeto.models.ModeloTabela2;

public class TelaCorrecao {

	/**
	 * Shared by the listeners and getConteudoExistente, and replaced on each getConteudo call.
	 */
	private static JTable table;

	public static Container getConteudo(JFrame frame) {
		
		frame.setMinimumSize(new Dimension(450, 390));

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		table = new JTable(new ModeloTabela2());
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				// Only a left-button double click acts. The row comes from the current selection,
				// which the first click of the pair has already set.
				if (SwingUtilities.isLeftMouseButton(evt)) {
					if (evt.getClickCount() == 2) {
						ModeloTabela2 model = (ModeloTabela2) table.getModel();
						Lista lista = model.getLista(table.getSelectedRow());
						frame.setContentPane(TelaListaAluno.getListaParaAluno(frame, lista, model.retornaListas()));
						frame.revalidate();
					}
				}
			}
		});
		table.setRowHeight(24);
		scrollPane.setViewportView(table);

		JButton btnCarregar = new JButton("Carregar");
		btnCarregar.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser file = new JFileChooser();
				// Several .dat files can be chosen at once. With the accept-all filter removed,
				// the dialog offers only the .dat filter.
				file.setMultiSelectionEnabled(true);
				file.setAcceptAllFileFilterUsed(false);
				FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat", "dat");
				file.addChoosableFileFilter(ext);

				int returnVal = file.showOpenDialog(frame);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File[] arquivos = file.getSelectedFiles();
					ModeloTabela2 model = (ModeloTabela2) table.getModel();

					// Each file is read and added on its own, so a file that fails shows its error
					// and the loop goes on with the next one. Rows are named by file name here.
					for (File arquivo : arquivos) {
						Lista l;
						try {
							l = ManipuladorArquivo.recuperaRespostas(arquivo.getAbsolutePath());
							model.addRow(arquivo.getName(), l);
						} catch (Exception e1) {
							ManipuladorErro.mostraErro(e1);
						}
					}
				}

			}
		});

		Container c = new Container();

		JButton btnVoltar = new JButton("<- Voltar");
		btnVoltar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				frame.setContentPane(TelaPrincipal.getContent(frame));
				frame.revalidate();
			}
		});
		GroupLayout groupLayout = new GroupLayout(c);
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING).addGroup(groupLayout
				.createSequentialGroup().addGap(43)
				.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
								.addComponent(btnVoltar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addGap(191)
								.addComponent(btnCarregar, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE))
						.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE))
				.addGap(58)));
		groupLayout
				.setVerticalGroup(
						groupLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(groupLayout.createSequentialGroup().addGap(30)
										.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
												.addComponent(btnVoltar).addComponent(btnCarregar))
										.addGap(37)
										.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 202,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		c.setLayout(groupLayout);

		return c;
	}

	public static Container getConteudoExistente(JFrame frame, List<Lista> lista) {
		Container c = getConteudo(frame);
		// Reads the table that getConteudo has just stored, so this line must follow that call.
		// Rows here are named by student name instead of file name.
		ModeloTabela2 model = (ModeloTabela2) table.getModel();
		for (Lista l : lista) {
			model.addRow(l.getNomeAluno(), l);
		}
		return c;
	}
}
