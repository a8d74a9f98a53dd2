/*
 * Stand-in for the rs2xml library's net.proteanit.sql.DbUtils, which no registry serves. It holds
 * only the member the program calls.
 */
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

	/**
	 * Columns are the result set's column labels and rows its records. A null result set (blank
	 * SQL or an SQL error in ConexaoBD) gives an empty model.
	 */
	public static TableModel resultSetToTableModel(ResultSet rs) {
		DefaultTableModel model = new DefaultTableModel();
		if (rs == null) return model;
		try {
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++)
				model.addColumn(md.getColumnLabel(i));
			while (rs.next()) {
				Vector<Object> linha = new Vector<>();
				for (int i = 1; i <= md.getColumnCount(); i++)
					linha.add(rs.getObject(i));
				model.addRow(linha);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return model;
	}
}
