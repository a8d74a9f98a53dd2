/*
 * Holds the six connection settings as plain mutable fields. Nothing is validated, so any field
 * stays null until its setter is called.
 */
package projeto.models;

/**
 * Connection settings kept in config.dat. ConexaoBD connects to url + server + "/" + database.
 */
public class DadosConexao {

	private String database;
	private String driver;
	private String url;
	private String password;
	private String server;
	private String user;

	public String getDatabase() {return database;}
	public void setDatabase(String database) {this.database = database;}
	public String getDriver() {return driver;}
	public void setDriver(String driver) {this.driver = driver;}
	public String getUrl() {return url;}
	public void setUrl(String url) {this.url = url;}
	public String getPassword() {return password;}
	public void setPassword(String password) {this.password = password;}
	public String getServer() {return server;}
	public void setServer(String server) {this.server = server;}
	public String getUser() {return user;}
	public void setUser(String user) {this.user = user;}
}
