/*
 * Shows a small window where the database connection settings are typed in and saved. The
 * constructor builds the widgets, then fills them from the settings returned by
 * ManipuladorArquivo.abreConfiguracoes when there are any. The three radio buttons each set the
 * shared driver and url fields to a driver class name and a JDBC URL prefix. The save button
 * copies those two fields and the text boxes into a DadosConexao and hands it to
 * ManipuladorArquivo.salvaConfiguracoes.
 */
package projeto.application.view;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import projeto.application.manager.ManipuladorArquivo;
import projeto.application.manager.ManipuladorErro;
import projeto.models.DadosConexao;

public class TelaConexao {

	private JFrame frame;
	private JTextField database;
	private JTextField user;
	private JLabel lblPassword;
	private JPasswordField password;
	private JTextField server;
	/**
	 * Set by the radio buttons or by the loaded settings, and null until one of these sets them.
	 * They are passed to DadosConexao as they are on save.
	 */
	private String driver;
	private String url;
	private JRadioButton rdMysql;
	private JRadioButton rdOracle;
	private JRadioButton rdPostgress;

	/**
	 * Builds the window on the Swing event thread through invokeLater. Any exception thrown while
	 * constructing it is printed, and no window is shown.
	 */
	public static void start() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					TelaConexao window = new TelaConexao();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public TelaConexao() {
		initialize();
		DadosConexao data = ManipuladorArquivo.abreConfiguracoes();
		if (data != null) {
			database.setText(data.getDatabase());
			user.setText(data.getUser());
			password.setText(data.getPassword());
			server.setText(data.getServer());
			// driver and url come from the file rather than from the buttons, so they are saved
			// back unchanged unless a button is clicked.
			driver = data.getDriver();
			url = data.getUrl();
			
			// Selecting MySQL fires its item listener, which overwrites driver and url with the
			// MySQL values. Any other driver name leaves all three buttons unselected and keeps
			// the loaded driver and url.
			if (driver.contains("mysql")) {
				rdMysql.setSelected(true);
			}
		}
	}

	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 330, 340);
		// setLocationRelativeTo(null) centres the window using the size just set, so the 100,100
		// position above is overridden.
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Null layout: every component below is placed by absolute pixel bounds, so moving one
		// means editing its setBounds numbers.
		frame.getContentPane().setLayout(null);

		JLabel lblDatabase = new JLabel("Base de Dados");
		lblDatabase.setBounds(10, 10, 126, 13);
		frame.getContentPane().add(lblDatabase);

		database = new JTextField();
		database.setBounds(10, 33, 126, 26);
		frame.getContentPane().add(database);
		database.setColumns(10);

		JLabel lblUser = new JLabel("Usuário");
		lblUser.setBounds(10, 69, 126, 13);
		frame.getContentPane().add(lblUser);

		user = new JTextField();
		user.setBounds(10, 92, 126, 26);
		frame.getContentPane().add(user);
		user.setColumns(10);

		lblPassword = new JLabel("Senha");
		lblPassword.setBounds(10, 128, 126, 13);
		frame.getContentPane().add(lblPassword);

		password = new JPasswordField();
		password.setBounds(10, 151, 126, 26);
		frame.getContentPane().add(password);

		JLabel lblServer = new JLabel("Servidor");
		lblServer.setBounds(10, 187, 126, 13);
		frame.getContentPane().add(lblServer);

		server = new JTextField();
		server.setBounds(10, 210, 126, 26);
		frame.getContentPane().add(server);
		server.setColumns(10);

		rdMysql = new JRadioButton("MySQL");
		// The three buttons are not in a ButtonGroup; each listener clears the other two by hand
		// when its button becomes selected. Clicking a selected button again unselects it and
		// fires the listener, but that changes nothing, so driver and url keep the last choice.
		rdMysql.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (rdMysql.isSelected()) {
					driver = "com.mysql.cj.jdbc.Driver";
					url = "jdbc:mysql://";
					rdOracle.setSelected(false);
					rdPostgress.setSelected(false);
				}

			}
		});
		rdMysql.setBounds(214, 65, 103, 21);
		frame.getContentPane().add(rdMysql);

		rdPostgress = new JRadioButton("PostgresSQL");
		rdPostgress.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (rdPostgress.isSelected()) {
					driver = "org.postgresql.Driver";
					url = "jdbc:postgresql://";
					rdMysql.setSelected(false);
					rdOracle.setSelected(false);
				}
			}
		});
		rdPostgress.setBounds(214, 115, 94, 23);
		frame.getContentPane().add(rdPostgress);

		rdOracle = new JRadioButton("Oracle");
		rdOracle.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (rdOracle.isSelected()) {
					driver = "oracle.jdbc.OracleDriver";
					url = "jdbc:oracle:thin:@//";
					rdMysql.setSelected(false);
					rdPostgress.setSelected(false);
				}
			}
		});
		rdOracle.setBounds(214, 89, 94, 23);
		frame.getContentPane().add(rdOracle);

		JLabel lblDriver = new JLabel("Driver do Banco");
		lblDriver.setBounds(214, 39, 103, 13);
		frame.getContentPane().add(lblDriver);

		JButton btnSave = new JButton("Salvar");
		btnSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A fresh DadosConexao is built from the current widgets on every click, with the
				// password's char array turned into a String.
				DadosConexao data = new DadosConexao();
				data.setDatabase(database.getText());
				data.setDriver(driver);
				data.setUrl(url);
				data.setServer(server.getText());
				data.setUser(user.getText());
				data.setPassword(new String(password.getPassword()));
				try {
					ManipuladorArquivo.salvaConfiguracoes(data);
					// The window closes only after a successful save. On failure it stays open and
					// the error is shown.
					frame.dispose();
				} catch (Exception e1) {
					ManipuladorErro.mostraErro(e1);
				}
				

			}
		});
		btnSave.setBounds(113, 272, 85, 21);
		frame.getContentPane().add(btnSave);
	}
}
