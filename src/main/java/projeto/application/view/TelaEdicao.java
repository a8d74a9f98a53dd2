/*
 * Builds the question-editing screen: a title field, a statement area and a solution area. A
 * Testar button runs the solution text through a Comparador2 and shows the returned result set in
 * a table. A Salvar button adds a new Questao built from the fields to the list and switches back
 * to the list screen. getConteudo creates the widgets and stores the three inputs in static
 * fields; getConteudoExistente calls it first and then fills those fields, so that call order is
 * required, and only the most recently built screen is reachable through the fields.
 */
package projeto.application.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import net.proteanit.sql.DbUtils;

import projeto.application.manager.ManipuladorArquivo;
import projeto.compare.Comparador2;
import projeto.db.connection.ConexaoBD;
import projeto.models.BarraMenu;
import projeto.models.Lista;
import projeto.models.Questao;

public class TelaEdicao
{
	/**
	 * Static so that getConteudoExistente can reach the widgets created inside getConteudo; each
	 * call to getConteudo replaces them.
	 */
	private static JTextField titulo;
	private static JTextArea enunciado, solucao;	

	/**
	 * Returns a container for the caller to set as the frame's content pane, and also changes the
	 * frame itself by setting its minimum size and menu bar.
	 */
	public static Container getConteudo(final JFrame frame, final Lista lista)
	{
		//Inicia variáveis
		Comparador2 cmp = new Comparador2(new ConexaoBD(ManipuladorArquivo.abreConfiguracoes()));
		frame.setMinimumSize(new Dimension(450,475));
		JLabel lblTitulo = new JLabel("Titulo");
		JPanel title = new JPanel();
		// GridLayout with 0 rows and 2 columns lays out one component in one row of two equal
		// cells, so the title field takes only the left half of the panel's width.
		title.setLayout(new GridLayout(0, 2, 0, 0));		
		titulo = new JTextField();
		title.add(titulo);
		titulo.setColumns(10);
	
		JLabel lblEnunciado = new JLabel("Enunciado");
		JScrollPane scrollEnun = new JScrollPane();
		// Horizontal scrolling is off because the area wraps lines at word boundaries, so long
		// text grows downward instead of sideways.
		scrollEnun.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		enunciado = new JTextArea();
		scrollEnun.setViewportView(enunciado);
		enunciado.setLineWrap(true);
		enunciado.setBorder(null);
		enunciado.setWrapStyleWord(true);
		
		JLabel lblSolucao = new JLabel("Solução");
		// This panel gets its own GroupLayout further down, so the Testar button can sit under the
		// solution area inside it.
		JPanel solution = new JPanel();
				
		JScrollPane scrollSol = new JScrollPane();
		scrollSol.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		solucao = new JTextArea();
		scrollSol.setViewportView(solucao);
		solucao.setWrapStyleWord(true);
		solucao.setLineWrap(true);
		solucao.setColumns(10);
		solucao.setBorder(null);
		
		JScrollPane scrollTable = new JScrollPane();
		
		final JTable table = new JTable();
		// With AUTO_RESIZE_OFF the columns keep their set widths, and the scroll pane scrolls
		// horizontally when the result has many columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollTable.setViewportView(table);
		
		JButton btnTest = new JButton("Testar");
		btnTest.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each click replaces the whole table model with the result set returned for the
				// current solution text. Each column then gets a minimum width of 400 divided by
				// the column count, e.g. 4 columns give 100 pixels each and 3 give 133 by integer
				// division. With zero columns the loop body never runs, so no division happens.
				table.setModel(DbUtils.resultSetToTableModel(cmp.retornaResultset(solucao.getText())));		
				for (int i = 0; i < table.getColumnCount(); i++)
					table.getColumnModel().getColumn(i).setMinWidth(400/table.getColumnCount());								
			}
		});
		
		JButton btnSalvar = new JButton("Salvar");		
		btnSalvar.setFocusable(false);
		btnSalvar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The database name is taken by calling abreConfiguracoes again at save time; the
				// Comparador built above is not used here.
				Questao q = new Questao(titulo.getText(),ManipuladorArquivo.abreConfiguracoes().getDatabase(),enunciado.getText(),solucao.getText());																
				// Saving always builds a new Questao from the current field text and hands it to
				// the list; the question passed to getConteudoExistente is not modified here.
				lista.adicionaQuestao(q);						
				// Going back through getConteudoListaExistente refills that screen's name and
				// password fields from lista; revalidate lays out the new content pane.
				frame.setContentPane(TelaListaProfessor.getConteudoListaExistente(frame, lista));
				frame.revalidate();
			}
		});
		
		//Adiciona componentes
		Container c = new Container();		
		// Every row starts 25 pixels from the left; the title panel, the statement/solution column
		// and the table keep about 36 to 38 pixels on the right and can grow with the window.
		GroupLayout groupLayout = new GroupLayout(c);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addComponent(lblTitulo, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addComponent(title, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
					.addGap(36))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addComponent(lblEnunciado, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addComponent(lblSolucao, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addComponent(scrollTable, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
					.addGap(38))
				.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
					.addGap(311)
					.addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
					.addGap(36))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(25)
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(scrollEnun, Alignment.LEADING)
						.addComponent(solution, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE))
					.addGap(36))
		);
		// All components stack in one column with 11-pixel gaps; only scrollEnun, solution and
		// scrollTable can grow, so they share any extra height.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(11)
					.addComponent(lblTitulo, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(11)
					.addComponent(title, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
					.addGap(11)
					.addComponent(lblEnunciado, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(11)
					.addComponent(scrollEnun, GroupLayout.DEFAULT_SIZE, 55, Short.MAX_VALUE)
					.addGap(11)
					.addComponent(lblSolucao, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addGap(11)
					.addComponent(solution, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
					.addGap(11)
					.addComponent(scrollTable, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
					.addGap(11)
					.addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addGap(12))
		);
		// Inside the solution panel, the text area and the button share the same vertical space.
		// The text area leaves a 21-pixel gap under itself, and a container gap of at least 53
		// pushes the button to the bottom, so the button sits below the text after a 286-pixel
		// left gap.
		GroupLayout gl_solution = new GroupLayout(solution);
		gl_solution.setHorizontalGroup(
			gl_solution.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, gl_solution.createSequentialGroup()
					.addGap(286)
					.addComponent(btnTest, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
				.addComponent(scrollSol, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
		);
		gl_solution.setVerticalGroup(
			gl_solution.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_solution.createSequentialGroup()
					.addContainerGap(53, Short.MAX_VALUE)
					.addComponent(btnTest, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addGroup(gl_solution.createSequentialGroup()
					.addComponent(scrollSol, GroupLayout.DEFAULT_SIZE, 55, Short.MAX_VALUE)
					.addGap(21))
		);
		solution.setLayout(gl_solution);
		c.setLayout(groupLayout);

		//adiciona menu
		JMenuBar menuBar = BarraMenu.criaMenu(frame);
		// Each screen installs a fresh menu bar from BarraMenu on the frame.
		frame.setJMenuBar(menuBar);			
		return c;
	}
	
	/**
	 * Builds a new editing screen, then writes the question's title, statement and answer through
	 * the static fields that getConteudo has just set.
	 */
	public static Container getConteudoExistente(JFrame frame, Questao questao, Lista lista)
	{
		Container c = getConteudo(frame, lista);		
		titulo.setText(questao.getTitulo());
		enunciado.setText(questao.getEnunciado());
		solucao.setText(questao.getResposta());
		return c;
	}
}
