/*
 * Opens a JDBC connection from the settings held in a DadosConexao and runs SQL text on it. The
 * results come back either as a live ResultSet or as rows copied into lists. getConexao loads the
 * driver class and builds the URL from the URL prefix, server and database. On failure it shows
 * the error and returns null. getResultset does not close what it opens. The String overload of
 * consultaBanco closes its statement and connection and converts each column through
 * retornaObjeto.
 */
package projeto.db.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLTimeoutException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import projeto.application.manager.ManipuladorErro;
import projeto.models.DadosConexao;

public class ConexaoBD {

	private DadosConexao dados;

	public ConexaoBD(DadosConexao dados) {
		this.dados = dados;
	}

	// Private
	private Connection getConexao() {
		Connection conn = null;
		String driver = dados.getDriver();

		try {
			// A driver that fails to load is reported but does not stop the method, because the
			// finally block still tries to connect.
			Class.forName(driver);
		} catch (ClassNotFoundException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Erro2", JOptionPane.ERROR_MESSAGE);
		} finally {
			String url =
					dados.getUrl() + dados.getServer() + "/" + dados.getDatabase();
			try {
				conn = DriverManager.getConnection(url, dados.getUser(), dados.getPassword());
			} catch (SQLTimeoutException e) {
				ManipuladorErro.mostraErro(e);
			} catch(SQLException e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}

		return conn;
	}

	/**
	 * Picks the getter from the column's JDBC class name. Double and BigDecimal both come back as
	 * Double, and getInt yields 0 for SQL NULL. Any other class, such as timestamps, falls back to
	 * getString.
	 */
	private Object retornaObjeto(ResultSet rs, int i, String tipo) throws SQLException {
		if("java.lang.Integer".equals(tipo)) {
			return rs.getInt(i);
		} else if("java.lang.Double".equals(tipo) || "java.math.BigDecimal".equals(tipo)) {
			return rs.getDouble(i);
		} else if("java.sql.Date".equals(tipo)) {
			return rs.getDate(i);
		}

		return rs.getString(i);
	}

	// Public ----------------------------------------------------------
	public ResultSet getResultset(String sql) {
		// A null sql throws NullPointerException here rather than returning null.
		if(sql.isBlank()) return null;

		Connection conn = getConexao();
		// getConexao has already shown why there is no connection.
		if(conn == null) return null;
		// The statement and connection are left open, because closing either would also close the
		// returned ResultSet.
		try {
			Statement s = conn.createStatement();
			ResultSet rs = s.executeQuery(sql);
			return rs;
		} catch (SQLException e) {
			ManipuladorErro.mostraErro(e);
		}

		return null;
	}

	/**
	 * Copies every row of an already executed ResultSet as strings, reading columns 1 through
	 * getColumnCount. It returns an empty list for no rows and null after printing any error, and
	 * it leaves rs open.
	 */
	public ArrayList<ArrayList<String>> consultaBanco(ResultSet rs) {
		try {
			ArrayList<ArrayList<String>> resultado = new ArrayList<ArrayList<String>>();

			while (rs.next()) {
				ResultSetMetaData rsmd = rs.getMetaData();
				ArrayList<String> linha = new ArrayList<String>();

				for(int i = 1; i <= rsmd.getColumnCount(); i++) {
					linha.add(rs.getString(i));
				}

				resultado.add(linha);
			}

			return resultado;

		} catch(Exception e) {
			System.err.print(e);
		}

		return null;
	}
	
	public ArrayList<ArrayList<Object>> consultaBanco(String sql){
		if(sql.isBlank()) return null;

		// If this is null, createStatement throws NullPointerException, which the last catch
		// prints before returning null.
		Connection conn = getConexao();
		// The statement and connection are closed once the rows are copied, or on an error.
		try (conn; Statement s = conn.createStatement()) {
			ResultSet rs = s.executeQuery(sql);

			ArrayList<ArrayList<Object>> resultado = new ArrayList<ArrayList<Object>>();

			while (rs.next()) {
				ResultSetMetaData rsmd = rs.getMetaData();
				ArrayList<Object> linha = new ArrayList<Object>();

				for(int i = 1; i <= rsmd.getColumnCount(); i++) {
					linha.add(retornaObjeto(rs, i, rsmd.getColumnClassName(i)));
				}

				resultado.add(linha);
			}
			
			rs.close();

			return resultado;
		} catch (SQLSyntaxErrorException e) {
			System.out
			.println("Há um erro na sintaxe da sua consulta, por favor revise e tente novamente."
					+ "\n( "
					+ sql
					+ " )");

		} catch (Exception e) {
			System.err.print(e);
		}

		return null;
	}
}
