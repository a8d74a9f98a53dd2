/*
 * Starts the application and builds its main screen. main creates the frame on the Swing event
 * thread, sets getContent as its content pane, sizes the frame to the minimum size that getContent
 * sets, and centres it. Other screens also call getContent to come back here. It offers four
 * buttons whose actions come from ManipuladorFrame and installs the menu bar from BarraMenu.
 */
package projeto.application.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.SwingConstants;

import projeto.application.manager.ManipuladorFrame;
import projeto.models.BarraMenu;

public class TelaPrincipal
{	
	public static void main(String[] args)
	{
		// The frame is created and shown on the event dispatch thread through invokeLater.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Avaliador SQL");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setContentPane(getContent(frame));
				// getContent has already set the minimum size to 450x425, so the window opens at
				// exactly that size.
				frame.setSize(frame.getMinimumSize());
				// A null argument centres the window on the screen.
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
			}
		});
	}

	public static Container getContent(JFrame frame)
	{
		//Inicia JFrame		
		frame.setMinimumSize(new Dimension(450,425));
		
		//Cria botões	
		JButton btnNew = new JButton("Novo");		
		btnNew.setFocusable(false);
		btnNew.setAutoscrolls(true);
		btnNew.addActionListener(ManipuladorFrame.abreNovo(frame));
		
		JButton btnEdit = new JButton("Editar");
		btnEdit.addActionListener(ManipuladorFrame.abreEdicao(frame));
		btnEdit.setFocusable(false);
		btnEdit.setAutoscrolls(true);
								
		JButton btnResp = new JButton("Responder");
		btnResp.addActionListener(ManipuladorFrame.abreQuestaoParaAluno(frame));
		btnResp.setFocusable(false);
		btnResp.setAutoscrolls(true);
		
		JButton btnCor = new JButton("Corrigir");
		btnCor.setFocusable(false);
		// In the vertical layout btnCor is added without explicit sizes, so it uses these 21
		// pixels, while the other three buttons are fixed at 23.
		btnCor.setPreferredSize(new Dimension(81, 21));
		btnCor.setMinimumSize(new Dimension(81, 21));
		btnCor.setMaximumSize(new Dimension(81, 21));
		btnCor.setAutoscrolls(true);
		btnCor.addActionListener(ManipuladorFrame.abreCorrecao(frame));
		
		JLabel lblLogo = new JLabel("Avaliador SQL");
		lblLogo.setHorizontalAlignment(SwingConstants.CENTER);
		lblLogo.setFont(new Font("Tahoma", Font.PLAIN, 26));
		
		//Adiciona componentes
		Container c = new Container();
		GroupLayout groupLayout = new GroupLayout(c);
		// The buttons keep fixed 159- and 163-pixel side gaps and stretch from a preferred 128
		// pixels as the window widens; the logo spans almost the full width.
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addComponent(lblLogo, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
					.addGap(12))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(159)
					.addComponent(btnNew, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
					.addGap(163))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(159)
					.addComponent(btnEdit, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
					.addGap(163))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(159)
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(btnCor, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
						.addComponent(btnResp, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
					.addGap(163))
		);
		// The logo is 74 pixels tall, and the buttons follow at 23-pixel spacing. A bottom
		// container gap of at least 80 absorbs any extra height.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(31)
					.addComponent(lblLogo, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
					.addGap(23)
					.addComponent(btnNew, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addGap(23)
					.addComponent(btnEdit, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addGap(23)
					.addComponent(btnResp, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addGap(23)
					.addComponent(btnCor)
					.addContainerGap(80, Short.MAX_VALUE))
		);
		c.setLayout(groupLayout);				
		
		//Adiciona menu
		JMenuBar menuBar = BarraMenu.criaMenu(frame);
		frame.setJMenuBar(menuBar);				
		return c;
	}
}
