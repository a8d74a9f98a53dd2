/*
 * Shows a student the questions of a list in a table, where a double click opens the exercise
 * screen for the clicked row. The buttons go back, load a saved answers file and rebuild this
 * screen from it, or ask for the student's name and save the list to a .dat file. The correcao
 * list is passed unchanged to every screen opened from here. Whether it is null decides where
 * Voltar leads.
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import projeto.application.manager.ManipuladorArquivo;
import projeto.application.manager.ManipuladorErro;
import projeto.models.Lista;
import projeto.models.ModeloTabela;
import projeto.models.Questao;

public class TelaListaAluno
{
	/**
	 * If correcao is null, Voltar leads to the main screen; otherwise it leads to the correction
	 * screen with the same correcao list.
	 */
	public static Container getListaParaAluno(final JFrame frame, final Lista lista, final List<Lista> correcao)
	{			
		//Inicia JFrame		
		frame.setMinimumSize(new Dimension(450,475));
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// The table's model wraps lista. The click handler below treats row i as index i of
		// lista.getQuestoes().
		JTable table = new JTable(new ModeloTabela(lista));
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				// Only a left double click opens a question. The selected row index is used
				// directly as an index into getQuestoes(), so the row order must match the list
				// order.
				if (SwingUtilities.isLeftMouseButton(evt))
					if (evt.getClickCount() == 2)
					{
						Questao q = lista.getQuestoes().get(table.getSelectedRow());
						frame.setContentPane(TelaDeExercicio.getConteudo(frame, q, lista, correcao));
						frame.revalidate();
					}
			}		
		});
		scrollPane.setViewportView(table);
						
		JButton btnVoltar = new JButton("< Voltar");
		btnVoltar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (correcao == null)
				{
					frame.setContentPane(TelaPrincipal.getContent(frame));
					frame.revalidate();
				}
				else
				{
					frame.setContentPane(TelaCorrecao.getConteudoExistente(frame, correcao));
					frame.revalidate();
				}
			}
		});
				
		Container c = new Container();
		
		//Adiciona botões		
		final JButton btnCarregar = new JButton("Carregar");
		btnCarregar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
		    {
		    	JFileChooser file = new JFileChooser();
			    file.setAcceptAllFileFilterUsed(false);
			    FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat","dat");			    			    			    
			    file.addChoosableFileFilter(ext);
			    // Only an approved choice loads a file; cancelling leaves the screen as it is. On
			    // success the whole content pane is replaced through a call back into
			    // getListaParaAluno with the same correcao. Any exception is shown through
			    // ManipuladorErro, and the current screen stays.
			    if (file.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
			    {
			    	// This local variable shadows the parameter, so the loaded list goes to the
			    	// new screen and the current screen's list is left untouched.
			    	Lista lista;
			    	try 
			    	{		    		
			    		lista = ManipuladorArquivo.recuperaRespostas(file.getSelectedFile().getAbsolutePath());
				    	frame.setContentPane(TelaListaAluno.getListaParaAluno(frame, lista, correcao));
						frame.revalidate();		    				   							
			    	}
			    	catch (Exception e1) {ManipuladorErro.mostraErro(e1);}
				}
		    }
		});
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				String nome = JOptionPane.showInputDialog("Digite o seu nome");
				// Cancelled or closed: null, and nothing is saved.
				if (nome != null)
				{
					JFileChooser file = new JFileChooser();
				    file.setAcceptAllFileFilterUsed(false);
				    FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat","dat");			    			    			    			   
				    file.addChoosableFileFilter(ext);				    				    
					// The name is stored on the list before the save dialog opens, so it stays set
					// even if the dialog is then cancelled.
					lista.setNomeAluno(nome);						
					// The suggested file name drops all spaces and appends "_Respostas", e.g.
					// "aluno um" becomes "alunoum_Respostas". The .dat filter only limits what the
					// dialog lists; no extension is appended here.
					file.setSelectedFile(new File(nome.replaceAll(" ", "")+"_Respostas"));								    		
				    if (file.showSaveDialog(null) == JFileChooser.APPROVE_OPTION)
				    {		    	
				    	try
				    	{
				    		ManipuladorArquivo.salvaRespostas(lista, file.getSelectedFile().getAbsolutePath());
				    		JOptionPane.showMessageDialog(null,"Arquivo salvo com sucesso!");			    				    					    				    	
				    	}
				        catch (Exception e1) {ManipuladorErro.mostraErro(e1);}
				    }
				}
			}
		});
		
		//Adiciona componentes
		GroupLayout groupLayout = new GroupLayout(c);
		// A 10-pixel margin sits at the left and at the right of the table. The three buttons
		// share one row, separated by fixed 63- and 62-pixel gaps, and each button may widen.
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addGroup(groupLayout.createSequentialGroup()
							.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
							.addGap(10))
						.addGroup(Alignment.LEADING, groupLayout.createSequentialGroup()										
								.addComponent(btnVoltar, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)																																												
								.addGap(63)
								.addComponent(btnSalvar, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
								.addGap(62)
								.addComponent(btnCarregar, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)								
								.addContainerGap())))
		);
		// The buttons sit 22 pixels from the top, then a 44-pixel gap comes before the table. The
		// table takes all extra height and leaves 77 pixels below.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(22)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)					
						.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
							.addComponent(btnVoltar)										
							.addComponent(btnCarregar))
						.addComponent(btnSalvar))
					.addGap(44)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
					.addGap(77))
		);
		c.setLayout(groupLayout);		
		return c;
	}
}
