/*
 * Table model with one row per Lista, showing the student name, the completion percentage and an
 * icon chosen from it. Rows enter through addRow, which fires the insert event. getColumnClass
 * declares the icon column as ImageIcon so that a JTable draws the image.
 */
package projeto.models;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

public class ModeloTabela2 extends AbstractTableModel {
	
	private static final long serialVersionUID = 1L;
	
	private static final String[] columnNames = {"Aluno", "Conclusão", "Situação"};
	private List<Lista> dataL;
	
	public ModeloTabela2(){
        dataL = new ArrayList<Lista>();
    }
	
	@Override
	public int getRowCount() {
		if(dataL == null) return 0;
		
		return dataL.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if(rowIndex < 0 || rowIndex >= dataL.size()) return null;
        
        Lista l = dataL.get(rowIndex);
        
        switch (columnIndex) {
		case 0:
			return l.getNomeAluno();
		case 1:
			return l.getConclusao();
		case 2:
			return getIcone(l.getConclusao());
		}
        
		return null;
	}
	
	@Override
	public Class<?> getColumnClass(int column) {
		switch (column){
		case 2: return ImageIcon.class;
		default: return super.getColumnClass(column);
		}
	}
	
	/**
	 * The row's name comes from lista, not from aluno. The event names only the new last index, so
	 * a size of 3 notifies row 2.
	 */
	public void addRow(String aluno, Lista lista) {
		dataL.add(lista);
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
	}
	
	public Lista getLista(int i) {
		return dataL.get(i);
	}
	
	/**
	 * Returns the backing list, so changes made through it fire no table events.
	 */
	public List<Lista> retornaListas() {
		return dataL;
	}
	
	private ImageIcon getIcone(float f) {
		// 100 maps to 1, above zero maps to 2, and anything else maps to 0. For example, 37.5
		// loads 2.png from the resources folder under the working directory.
		int i = f == 100 ? 1 : (f > 0 ? 2 : 0);
		ImageIcon imageIcon = new ImageIcon(System.getProperty("user.dir")+"/resources/"+i+".png");
		
		return new ImageIcon(imageIcon.getImage());
	}

}
