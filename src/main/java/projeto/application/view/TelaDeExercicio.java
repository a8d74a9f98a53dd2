/*
 * Builds the screen for answering and checking one Questao of a Lista. It shows the question text,
 * the student's stored answer and a result box. Enviar runs the typed query, shows its rows, and
 * stores the answer and the comparison result back into the Lista. Prev and Next rebuild the whole
 * screen for the neighbouring question. Voltar returns to TelaListaAluno, passing the correcao
 * list through untouched so that screen still has it.
 */
package projeto.application.view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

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
import javax.swing.LayoutStyle.ComponentPlacement;

import net.proteanit.sql.DbUtils;

import projeto.application.manager.ManipuladorArquivo;
import projeto.compare.Comparador2;
import projeto.db.connection.ConexaoBD;
import projeto.models.BarraMenu;
import projeto.models.Lista;
import projeto.models.Questao;

public class TelaDeExercicio {

	public static Container getConteudo(JFrame frame, Questao questao, Lista lista, List<Lista> correcao) {
		// A new comparator, with a connection made from the saved settings, is created every time
		// this screen is built, including on each Prev or Next.
		Comparador2 cmp = new Comparador2(new ConexaoBD(ManipuladorArquivo.abreConfiguracoes()));

		frame.setMinimumSize(new Dimension(450, 475));
		JTable table = new JTable();
		JScrollPane scrollEnunciado = new JScrollPane();
		scrollEnunciado.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		JTextArea enunciado = new JTextArea();
		enunciado.setEditable(false);
		scrollEnunciado.setViewportView(enunciado);
		enunciado.setWrapStyleWord(true);
		enunciado.setLineWrap(true);
		enunciado.setBorder(null);
		enunciado.setText(questao.toString());

		JScrollPane scrollResposta = new JScrollPane();
		scrollResposta.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		JTextArea respostaAluno = new JTextArea();
		scrollResposta.setViewportView(respostaAluno);
		respostaAluno.setWrapStyleWord(true);
		respostaAluno.setLineWrap(true);
		respostaAluno.setBorder(null);
		// Answers are matched to questions by position: the question's index in getQuestoes
		// selects the entry in getRespostas, so the two lists must keep the same order and length.
		respostaAluno.setText(lista.getRespostas().get(lista.getQuestoes().indexOf(questao)).getResposta());
		
		JScrollPane scrollResultado = new JScrollPane();
		JTextArea resultado = new JTextArea();
		scrollResultado.setViewportView(resultado);
		
		JLabel lblResposta = new JLabel("Sua resposta:");
		
		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(0, 3, 0, 0));
		
		JButton btnPrev = new JButton("Prev");
		buttons.add(btnPrev);
		btnPrev.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Text typed but not sent is not written to the Lista, so when this question comes
				// back it shows the last answer sent.
				frame.setContentPane(
						TelaDeExercicio.getConteudo(frame, lista.getPrev(questao), lista, correcao));
				frame.revalidate();

			}
		});
		
		JButton btnSend = new JButton("Enviar");
		buttons.add(btnSend);
		btnSend.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The typed query's result set fills the table. Each column gets a minimum width
				// of 400 divided by the column count using integer division, so 3 columns give 133
				// pixels each.
				table.setModel(DbUtils.resultSetToTableModel(cmp.retornaResultset(respostaAluno.getText())));
				for (int i = 0; i < table.getColumnCount(); i++) {
					table.getColumnModel().getColumn(i).setMinWidth(400 / table.getColumnCount());
				}
				// The answer text is stored first and then the comparison result, into the same
				// response entry. The comparison takes the expected answer first and the typed one
				// second, and its result is also shown in the result box.
				lista.getRespostas().get(lista.getQuestoes().indexOf(questao)).setResposta(respostaAluno.getText());
				String res = cmp.comparaConsultas(questao.getResposta(), respostaAluno.getText());
				lista.getRespostas().get(lista.getQuestoes().indexOf(questao)).setStatus(res);
				resultado.setText(res);
			}
		});
		btnSend.setFocusable(false);

		JButton btnNext = new JButton("Next");
		buttons.add(btnNext);
		btnNext.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				frame.setContentPane(
						TelaDeExercicio.getConteudo(frame, lista.getNext(questao), lista, correcao));
				frame.revalidate();
			}
		});

		// The first question disables Prev and the last disables Next; a list with one question
		// disables both.
		if (lista.getQuestoes().indexOf(questao) == 0) {
			btnPrev.setEnabled(false);
		}
		if (lista.getQuestoes().indexOf(questao) == lista.getQuestoes().size() - 1) {
			btnNext.setEnabled(false);
		}
		
		JScrollPane scrollConsulta = new JScrollPane();

		// With auto-resize off, the columns keep their set widths and the scroll pane scrolls
		// sideways when a result is wide.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		scrollConsulta.setViewportView(table);

		Container c = new Container();

		JButton btnVoltar = new JButton("<- Voltar");
		btnVoltar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				frame.setContentPane(
						TelaListaAluno.getListaParaAluno(frame, lista,
								correcao));
				frame.revalidate();
			}
		});
		GroupLayout groupLayout = new GroupLayout(c);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(29)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addComponent(btnVoltar)
							.addContainerGap())
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
							.addGroup(groupLayout.createSequentialGroup()
								.addComponent(lblResposta, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
							.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
								.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
									.addComponent(scrollEnunciado, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
									.addComponent(scrollResultado, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
									.addComponent(scrollConsulta, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
									.addComponent(buttons, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
									.addComponent(scrollResposta, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE))
								.addGap(34)))))
		);
		// The question and result boxes keep a fixed height of 34, while the answer box and the
		// result table grow to fill the remaining height.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(26)
					.addComponent(btnVoltar)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(scrollEnunciado, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(scrollResultado, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(lblResposta, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(scrollResposta, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
					.addGap(18)
					.addComponent(buttons, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(scrollConsulta, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
					.addGap(16))
		);
		c.setLayout(groupLayout);

		// A new menu bar is created and set on the frame each time this screen is built.
		JMenuBar menuBar = BarraMenu.criaMenu(frame);
		frame.setJMenuBar(menuBar);

		return c;
	}
}
