/*
 * Builds the teacher's list editor: a name field, a password field and a list of exercise titles
 * taken from the Lista. Its buttons add a question, delete the selected one, and save the list to
 * a .dat file before returning to the main screen. Double-clicking a title opens TelaEdicao for
 * that question, and saving there comes back here through getConteudoListaExistente. That method
 * calls getConteudo first and then fills the static name and password fields, so it relies on
 * getConteudo having just created them.
 */
package projeto.application.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import projeto.application.manager.ManipuladorArquivo;
import projeto.application.manager.ManipuladorErro;
import projeto.application.manager.ManipuladorFrame;
import projeto.models.BarraMenu;
import projeto.models.Lista;

public class TelaListaProfessor
{
	/**
	 * Static so that getConteudoListaExistente can fill them after getConteudo creates them; each
	 * new screen replaces them.
	 */
	private static JTextField nome;
	private static JPasswordField psw;

	public static Container getConteudo(final JFrame frame, final Lista lista)
	{
		//Inicia variáveis
		frame.setMinimumSize(new Dimension(450,475));
		
		// The field under this label holds the list name, which is copied into lista by
		// setNomeLista on save.
		JLabel lblNome = new JLabel("Titulo");		
		nome = new JTextField();
		nome.setColumns(10);
				
		psw = new JPasswordField();		
		JLabel lblLista = new JLabel("Exercicios da lista");
		
		JPanel buttons = new JPanel();
		// GridLayout with 0 rows and 3 columns puts the three buttons in a single row of
		// equal-width cells.
		buttons.setLayout(new GridLayout(0, 3, 0, 0));
		
		JButton btnAdd = new JButton("Adicionar");
		btnAdd.addActionListener(ManipuladorFrame.abreQuestao(frame,lista));
		buttons.add(btnAdd);
		
		final JButton btnDel = new JButton("Deletar");
		buttons.add(btnDel);
		
		JButton btnSave = new JButton("Salvar");
		buttons.add(btnSave);
		btnSave.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{								
				// The typed name is copied into the list first, then reused as the suggested file
				// name, so the dialog proposes whatever the field holds.
				lista.setNomeLista(nome.getText());		    
				JFileChooser file = new JFileChooser();				    		    				    
			    file.setAcceptAllFileFilterUsed(false);
			    FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat","dat");			    			    			    
			    file.addChoosableFileFilter(ext);		
			    file.setSelectedFile(new File(lista.getNomeLista()));
			    if (file.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)
			    {
			    	String aux;
			    	try
			    	{
			    		aux = new String(psw.getPassword());			    		
			    		if (aux != "") lista.setSenha(aux);
			    		lista.adicionaRespostas();
			    		// On success a confirmation is shown and the frame returns to the main
			    		// screen. On any exception the error is shown and this screen stays, with
			    		// the name already copied into the list.
			    		ManipuladorArquivo.salvaRespostas(lista, file.getSelectedFile().getAbsolutePath());
			    		JOptionPane.showMessageDialog(null,"Arquivo salvo com sucesso!");			    				    					    				    			    						
			    		frame.setContentPane(TelaPrincipal.getContent(frame));
						frame.revalidate();
			    	}
			    	catch (Exception e1) {ManipuladorErro.mostraErro(e1);}
			    }						
			}
		});
				
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// The model holds the strings returned by retornaExercicios. The same strings are later
		// passed to retornaQuestao to find a Questao, so each string has to identify one question.
		DefaultListModel<String> model = new DefaultListModel<String>();
		for (String exercicio : lista.retornaExercicios())		
			model.addElement(exercicio);
		final JList<String> listEx = new JList<String>(model);		
		scrollPane.setViewportView(listEx);
		listEx.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Without a selection the click does nothing. Otherwise the matching question is removed
		// from lista and the same string from the model, keeping the view and the Lista in step;
		// removeElement drops only the first equal entry.
		btnDel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				String aux = listEx.getSelectedValue();
				if (aux != null)
				{
					lista.removeQuestao(lista.retornaQuestao(aux));
					model.removeElement(aux);
				}
			}
		});
		
		JLabel lblPsw = new JLabel("Senha");
		
		//Adiciona componentes
		Container c = new Container();
		GroupLayout groupLayout = new GroupLayout(c);
		// The label row and the field row start 33 pixels in, with the name and password fields
		// side by side and 10 pixels apart. The list, button row and list label start at 35, with
		// a 51-pixel right margin.
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(33)
					.addComponent(lblNome, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
					.addGap(136)
					.addComponent(lblPsw, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
					.addGap(177))
				.addGroup(groupLayout.createSequentialGroup()
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addGroup(Alignment.LEADING, groupLayout.createSequentialGroup()
							.addGap(33)
							.addComponent(nome, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
							.addGap(10)
							.addComponent(psw, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
						.addGroup(Alignment.LEADING, groupLayout.createSequentialGroup()
							.addGap(35)
							.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
								.addComponent(buttons, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
								.addGroup(groupLayout.createSequentialGroup()
									.addComponent(lblLista, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
									.addGap(230)))))
					.addGap(51))
		);
		// A 62-pixel top gap comes first, then the labels and the 28-pixel fields. The scrollable
		// list takes any extra height, followed by the 21-pixel button row and 77 pixels below.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(62)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(lblNome)
						.addComponent(lblPsw))
					.addGap(10)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(nome, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
						.addComponent(psw, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
					.addGap(16)
					.addComponent(lblLista)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
					.addGap(10)
					.addComponent(buttons, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
					.addGap(77))
		);
		c.setLayout(groupLayout);
		
		//adiciona mouselistener para exibir a tela de edição de questão
		listEx.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				if (SwingUtilities.isLeftMouseButton(evt))
					if (evt.getClickCount() == 2)
					{		
						// The selected title is looked up in lista, and the editor opens with that
						// question and the same list, so its Salvar returns here with lista
						// updated.
						frame.setContentPane(TelaEdicao.getConteudoExistente(frame, lista.retornaQuestao(listEx.getSelectedValue()), lista));
						frame.revalidate();
					}
			}		
		});
		
		//Adiciona menu
		JMenuBar menuBar = BarraMenu.criaMenu(frame);
		frame.setJMenuBar(menuBar);		
		return c;
	}
	
	/**
	 * Rebuilds the screen, then restores the stored list name and password into the fields that
	 * getConteudo has just created.
	 */
	public static Container getConteudoListaExistente(JFrame frame, Lista lista)
	{
		Container c = getConteudo(frame, lista);
		nome.setText(lista.getNomeLista());
		psw.setText(lista.getSenha());			
		return c;
	}
}
