package projeto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import projeto.application.manager.ManipuladorArquivo;
import projeto.db.connection.ConexaoBD;
import projeto.models.DadosConexao;

/**
 * Test database on MariaDB (db.server, db.user and db.password system properties; 127.0.0.1:3306,
 * root and an empty password by default), and a config.dat pointing at it that is put back
 * afterwards. As an extension (@ExtendWith) it sets both up around a test class.
 */
public class BaseTeste implements BeforeAllCallback, AfterAllCallback {

	public static final String BASE = "avaliador_teste";
	private static final Path CONFIG = Path.of("config.dat");
	private static byte[] configAnterior;

	public static DadosConexao dados() {
		DadosConexao d = new DadosConexao();
		d.setDriver("com.mysql.cj.jdbc.Driver");
		d.setUrl("jdbc:mysql://");
		d.setServer(System.getProperty("db.server", "127.0.0.1:3306"));
		d.setUser(System.getProperty("db.user", "root"));
		d.setPassword(System.getProperty("db.password", ""));
		d.setDatabase(BASE);
		return d;
	}

	public static ConexaoBD conexao() {
		return new ConexaoBD(dados());
	}

	private static void executa(String... sqls) throws Exception {
		DadosConexao d = dados();
		try (Connection c = DriverManager.getConnection(d.getUrl() + d.getServer() + "/", d.getUser(), d.getPassword());
				Statement s = c.createStatement()) {
			for (String sql : sqls) s.execute(sql);
		}
	}

	public static void criaBase() throws Exception {
		executa("DROP DATABASE IF EXISTS " + BASE, "CREATE DATABASE " + BASE,
				"CREATE TABLE " + BASE + ".aluno (id INT PRIMARY KEY, nome VARCHAR(40), nota DOUBLE)",
				"INSERT INTO " + BASE + ".aluno VALUES (1,'Ana',8.5),(2,'Bruno',5),(3,'Carla',7)");
	}

	public static void apagaBase() throws Exception {
		executa("DROP DATABASE IF EXISTS " + BASE);
	}

	/** Every component of the given type inside c, depth first, in the order they were added. */
	public static <T extends Component> List<T> componentes(Container c, Class<T> tipo) {
		List<T> achados = new ArrayList<>();
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho)) achados.add(tipo.cast(filho));
			if (filho instanceof Container) achados.addAll(componentes((Container) filho, tipo));
		}
		return achados;
	}

	public static AbstractButton botao(Container c, String texto) {
		return componentes(c, AbstractButton.class).stream().filter(b -> texto.equals(b.getText())).findFirst().orElseThrow();
	}

	/** A left double click on row linha of the table, as the screens' mouse listeners expect it. */
	public static void duploClique(JTable tabela, int linha) {
		tabela.setRowSelectionInterval(linha, linha);
		tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, 5, 5, 2, false, MouseEvent.BUTTON1));
	}

	/** Closes, from another thread, every dialog that opens until the returned thread is interrupted. */
	public static Thread fechaDialogos() {
		Thread t = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) SwingUtilities.invokeLater(w::dispose);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	public static void instalaConfig() throws Exception {
		configAnterior = Files.exists(CONFIG) ? Files.readAllBytes(CONFIG) : null;
		ManipuladorArquivo.salvaConfiguracoes(dados());
	}

	public static void restauraConfig() throws Exception {
		if (configAnterior != null) Files.write(CONFIG, configAnterior);
		else Files.deleteIfExists(CONFIG);
	}

	@Override
	public void beforeAll(ExtensionContext contexto) throws Exception {
		criaBase();
		instalaConfig();
	}

	@Override
	public void afterAll(ExtensionContext contexto) throws Exception {
		restauraConfig();
		apagaBase();
	}
}
