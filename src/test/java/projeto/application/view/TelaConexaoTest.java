/*
 * Exercises the connection settings window. It checks that the window is filled from config.dat
 * and that it saves each driver choice, and that the saved Oracle class and URL are accepted by
 * the Oracle driver. Each test runs between installing the test config and restoring the previous
 * config.dat, so saving from the window leaves the file as it was found.
 */
package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import projeto.BaseTeste;
import projeto.application.manager.ManipuladorArquivo;
import projeto.models.DadosConexao;

public class TelaConexaoTest {

	@BeforeEach
	void guardaConfig() throws Exception {
		BaseTeste.instalaConfig();
	}

	@AfterEach
	void restauraConfig() throws Exception {
		BaseTeste.restauraConfig();
	}

	/** The connection window as Config > Conexão builds it, filled from config.dat. */
	private static Container abre() throws Exception {
		// The window is reachable only through the private frame field, read here by reflection.
		// Constructing TelaConexao is enough to get the window already filled.
		Field campo = TelaConexao.class.getDeclaredField("frame");
		campo.setAccessible(true);
		return ((JFrame) campo.get(new TelaConexao())).getContentPane();
	}

	/** Picks a driver and saves; returns what config.dat then holds. */
	private static DadosConexao salvaCom(String escolha) throws Exception {
		Container c = abre();
		BaseTeste.botao(c, escolha).doClick();
		BaseTeste.botao(c, "Salvar").doClick();
		return ManipuladorArquivo.abreConfiguracoes();
	}

	private static String descreve(DadosConexao d) {
		return String.join("|", d.getDatabase(), d.getDriver(), d.getUrl(), d.getPassword(), d.getServer(), d.getUser());
	}

	@Test
	void configuracaoSalvaReabreNaJanela() throws Exception {
		Container c = abre();
		// The first text field shows the database name that instalaConfig wrote.
		assertEquals(BaseTeste.BASE, BaseTeste.componentes(c, JTextField.class).get(0).getText());
		assertTrue(BaseTeste.botao(c, "MySQL").isSelected());
		BaseTeste.botao(c, "Salvar").doClick();
		// Saving without edits must write back exactly the six fields of BaseTeste.dados.
		assertEquals(descreve(BaseTeste.dados()), descreve(ManipuladorArquivo.abreConfiguracoes()));

		// Once config.dat is deleted, abreConfiguracoes returns null instead of throwing.
		Files.delete(Path.of("config.dat"));
		assertNull(ManipuladorArquivo.abreConfiguracoes());
	}

	@Test
	void cadaDriverEscolhidoDesmarcaOsOutros() throws Exception {
		Container c = abre();
		// The button text PostgresSQL must match the window's label exactly, because botao
		// compares the full text.
		BaseTeste.botao(c, "PostgresSQL").doClick();
		assertFalse(BaseTeste.botao(c, "MySQL").isSelected());
		BaseTeste.botao(c, "Salvar").doClick();
		DadosConexao d = ManipuladorArquivo.abreConfiguracoes();
		assertEquals("org.postgresql.Driver jdbc:postgresql://", d.getDriver() + " " + d.getUrl());

		c = abre();
		// Choosing Oracle and then MySQL checks that the later choice clears the earlier one, the
		// reverse of the PostgreSQL case above.
		BaseTeste.botao(c, "Oracle").doClick();
		BaseTeste.botao(c, "MySQL").doClick();
		assertFalse(BaseTeste.botao(c, "Oracle").isSelected());
		BaseTeste.botao(c, "Salvar").doClick();
		d = ManipuladorArquivo.abreConfiguracoes();
		assertEquals("com.mysql.cj.jdbc.Driver jdbc:mysql://", d.getDriver() + " " + d.getUrl());
	}

	@Test
	void oracleUsaAClasseDoDriverEUmaUrlQueEleAceita() throws Exception {
		DadosConexao d = salvaCom("Oracle");
		// Class.forName throws if the saved driver class is not on the test classpath.
		Class.forName(d.getDriver());
		// Nothing listens on port 1, so the connection must fail. The test only checks that the
		// error code differs from 17067, and prints the driver's message if it does not.
		SQLException e = assertThrows(SQLException.class,
				() -> DriverManager.getConnection(d.getUrl() + "localhost:1/" + d.getDatabase(), "u", "p"));
		assertNotEquals(17067, e.getErrorCode(), e.getMessage());
		assertEquals("oracle.jdbc.OracleDriver", d.getDriver());
	}
}
