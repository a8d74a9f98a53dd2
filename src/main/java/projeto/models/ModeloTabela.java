/*
 * Table model that shows each question title beside the status text of the answer at the same
 * index. It keeps the lists returned by Lista, so later additions show on the next repaint.
 */
package projeto.models;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ModeloTabela extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private String[] columnNames = {"Exercicio",
                                    "Status"};
    private List<Questao> dataQ;
    private List<Resposta> dataR;

    public ModeloTabela(Lista l){
        this.dataQ = l.getQuestoes();
        this.dataR = l.getRespostas();
    }

    @Override
    public int getRowCount() {
        if(this.dataQ.isEmpty()) return 0;

        return this.dataQ.size();
    }

    @Override
    public int getColumnCount() {
        return this.columnNames.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return this.columnNames[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(rowIndex < 0 || rowIndex >= dataQ.size()) return null;

        Questao q = dataQ.get(rowIndex);
        // dataR must have at least as many entries as dataQ, or this throws
        // IndexOutOfBoundsException; adicionaRespostas sizes it to match.
        Resposta r = dataR.get(rowIndex);

        switch(columnIndex){
            case 0: return q.getTitulo();
            case 1: return r.toString();
        }

        return null;
    }

}
