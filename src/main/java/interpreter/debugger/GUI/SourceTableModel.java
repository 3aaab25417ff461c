package interpreter.debugger.GUI;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Backing store for the source table; cells is null until the first setLines call.
 */
final class SourceTableModel extends AbstractTableModel
{
	private String[] columnNames = {"Bk","Source"};
	private Object[][] cells;
	
	SourceTableModel(SourcePanel parent) { }
	
	final void setLines(Vector sourceLines)
	{
		// Blanks old rows from index 1 before replacing the array; row 0 is never touched here.
		if(sourceLines.size() > 1)
		{
			for(int i = 1; i < cells.length; i++) 
			{
				setValueAt(" ", i, 1);
				setValueAt(SourcePanel.blankMark, i, 0);
			}//for(int i = 1; i < cells.length; i++)	
		}//if(sourceLines.size() > 1)
			
		cells = new Object[sourceLines.size()][2];
		
		for(int i = 0; i < sourceLines.size(); i++)
		{	String space;
			// Pads so text lines up across 1 to 3 digit numbers, for example "9:   x", "10:  x"
			// and "100: x".
			if((i + 1) > 99) space = ": ";
			else if((i + 1) > 9) space = ":  ";
			else space = ":   "; //they align better this way!

			setValueAt(SourcePanel.blankMark, i, 0);

			// The single blank line that clearSource loads is shown as one blank row.
			if(sourceLines.size() == 1 && " ".equals(sourceLines.elementAt(i)))
			{
				setValueAt(" ", i, 1);
			}
			else
			{
				setValueAt((i + 1) + space + (String)sourceLines.elementAt(i), i, 1);
			}//end if(sourceLines.size() == 1)
		}	//end for(int i = 0;i < sourceLines.size();i++)
		// the row count may have changed, so the table must lay out all rows anew
		fireTableDataChanged();
	}//final void setLines(Vector sourceLines)

	public final int getColumnCount() { return columnNames.length; }
	public final int getRowCount() { return cells.length; }
	@Override
	public final String getColumnName(int col) { return columnNames[col]; }
	public final Object getValueAt(int row, int col) { return cells[row][col]; }
	@Override
	public final Class getColumnClass(int col) {return getValueAt(0, col).getClass();}//returns type object is column
	@Override
	public final boolean isCellEditable(int row, int col) { if(col == 1) { return false; } else { return true;} }
	@Override
	public final void setValueAt(Object value, int row, int col)
	{
		cells[row][col] = value;
		fireTableCellUpdated(row, col);
	}
}//final class SourceTableModel extends AbstractTableModel
