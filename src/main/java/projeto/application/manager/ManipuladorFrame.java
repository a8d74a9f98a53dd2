/*
 * Builds the ActionListeners that move the application between screens by replacing the given
 * frame's content pane. Each listener captures the frame, and sometimes a Lista, when it is
 * created. It calls revalidate after every swap so the new pane is laid out. File-opening
 * listeners go through ManipuladorArquivo and route any failure to ManipuladorErro.
 */
package projeto.application.manager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import projeto.application.view.TelaConexao;
import projeto.application.view.TelaCorrecao;
import projeto.application.view.TelaEdicao;
import projeto.application.view.TelaListaAluno;
import projeto.application.view.TelaListaProfessor;
import projeto.models.Lista;

public class ManipuladorFrame {
	
	public static ActionListener abreNovo(JFrame frame) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each click starts from a fresh, empty Lista.
				frame.setContentPane(TelaListaProfessor.getConteudo(frame, new Lista()));
				frame.revalidate();
			}
		};
	}

	public static ActionListener abreQuestao(JFrame frame, Lista lista) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e){
				JPasswordField aux;
				// Relies on the current pane's layout: component 2 must be the name text field and
				// component 3 the password field, or the casts throw ClassCastException.
				lista.setNomeLista(((JTextField)frame.getContentPane().getComponent(2)).getText());
				aux = (JPasswordField) frame.getContentPane().getComponent(3);
				lista.setSenha(new String(aux.getPassword()));
				frame.setContentPane(TelaEdicao.getConteudo(frame, lista));
				frame.revalidate();
			}
		};
	}

	public static ActionListener abreEdicao(JFrame frame) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Lista l;
				int returnVal;
				JFileChooser file = new JFileChooser();
				// Turning off the all-files filter leaves only .dat files selectable in the
				// dialog.
				file.setAcceptAllFileFilterUsed(false);
				FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat", "dat");
				file.addChoosableFileFilter(ext);
				returnVal = file.showOpenDialog(null);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					try {
						// The file is read in the answers layout, so a file written by criaLista
						// makes this throw, and the error dialog is shown instead.
						l = ManipuladorArquivo.recuperaRespostas(file.getSelectedFile().getAbsolutePath());
						JPasswordField psw = new JPasswordField();						

						// "¬¬" marks a list without password
						if ("¬¬".equals(l.getSenha())){
							frame.setContentPane(TelaListaProfessor.getConteudoListaExistente(frame, l));
							frame.revalidate();
						} else if (JOptionPane.showConfirmDialog(null, psw, "Insira a senha do arquivo", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
							if (l.getSenha().equals(new String(psw.getPassword()))) {
										frame.setContentPane(TelaListaProfessor.getConteudoListaExistente(frame, l));
										frame.revalidate();
							} else {
								// Code 0 shows the wrong-password message.
								ManipuladorErro.mostraErro(0);
							}
					} catch (Exception e1) {
						ManipuladorErro.mostraErro(e1);
					}
				}
			}
		};
	}
	
	public static ActionListener abreQuestaoParaAluno(JFrame frame) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int returnVal;
				JFileChooser file = new JFileChooser();
				file.setAcceptAllFileFilterUsed(false);
				FileNameExtensionFilter ext = new FileNameExtensionFilter("Arquivos .dat", "dat");
				file.addChoosableFileFilter(ext);
				returnVal = file.showOpenDialog(null);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					try {
						Lista lista = ManipuladorArquivo.recuperaRespostas(file.getSelectedFile().getAbsolutePath());
						// The student screen receives the list read from the file with the same
						// answers layout, and no password is checked on this path.
						frame.setContentPane(TelaListaAluno.getListaParaAluno(frame, lista, null));
						frame.revalidate();
					} catch (Exception e1) {
						ManipuladorErro.mostraErro(e1);
					}
				}
			}
		};
	}
	
	public static ActionListener abreCorrecao(JFrame frame) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				frame.setContentPane(TelaCorrecao.getConteudo(frame));
				frame.revalidate();
			}
		};
	}
	
	public static ActionListener abreConfiguraçaoConexao(JFrame frame) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens the connection settings screen through TelaConexao.start instead of
				// replacing this frame's content pane.
				TelaConexao.start();				
			}
		};
	}
	
}
