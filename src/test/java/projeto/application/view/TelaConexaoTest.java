package projeto.application.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;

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

	/** Opens the connection window, picks a driver and saves; returns what config.dat then holds. */
	private static DadosConexao salvaCom(String escolha) throws Exception {
		Field campo = TelaConexao.class.getDeclaredField("frame");
		campo.setAccessible(true);
		JFrame frame = (JFrame) campo.get(new TelaConexao());
		BaseTeste.botao(frame.getContentPane(), escolha).doClick();
		BaseTeste.botao(frame.getContentPane(), "Salvar").doClick();
		return ManipuladorArquivo.abreConfiguracoes();
	}

	@Test
	void oracleUsaAClasseDoDriverEUmaUrlQueEleAceita() throws Exception {
		DadosConexao d = salvaCom("Oracle");
		Class.forName(d.getDriver());
		SQLException e = assertThrows(SQLException.class,
				() -> DriverManager.getConnection(d.getUrl() + "localhost:1/" + d.getDatabase(), "u", "p"));
		assertNotEquals(17067, e.getErrorCode(), e.getMessage());
		assertEquals("oracle.jdbc.OracleDriver", d.getDriver());
	}
}
