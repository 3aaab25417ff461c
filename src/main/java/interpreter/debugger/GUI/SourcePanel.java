package interpreter.debugger.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Source listing table: column 0 holds the breakpoint mark, column 1 the numbered source text.
 */
public final class SourcePanel extends JPanel implements ActionListener
{
	/**
	 * Zero-based row of the last click, or -1 before any click.
	 */
	int selectedRow = -1;
	/**
	 * The marks are compared by reference elsewhere, so only these exact String instances count.
	 */
	static String breakMark = "**";
	static String blankMark = "  ";
	JTable table;
	SourceTableModel model;

	public final int getSelectedRow() { return selectedRow; }
	public SourcePanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		model = new SourceTableModel(this);
		table = new JTable(model);
		// make sure table is big enough to show everything
		table.setFillsViewportHeight(true);
		table.addMouseListener(new TableClickListener(this));
		table.getColumnModel().getColumn(0).setMaxWidth(5);
		table.setShowHorizontalLines(false); table.setShowVerticalLines(false);
		add(new JScrollPane(table));
	}//public SourcePanel()

	//* lineNumber is counting from 1 not 0
	public final boolean hasBreak(int lineNumber)
	{
		if(model.getValueAt(lineNumber - 1, 0) == breakMark) return true;
		else return false;
	}

	public final void clearSource(String fileName)
	{
		// One blank row keeps getColumnClass, which reads row 0, working.
		Vector v = new Vector<String>(); v.add(" ");
		model.setLines(v);
	}

	public final void setSource(Vector lines)
	{
		model.setLines(lines);
	}

	public final void actionPerformed(ActionEvent event) {event.getActionCommand();}

	public final void selectRow(int rowNum)
	{
		// Converts the 1-based line to a row and skips reselecting a row already selected,
		// avoiding extra selection events.
		if(table.isCellSelected(rowNum - 1, 1)) return;
		else table.changeSelection(rowNum - 1, 1, false, false);
	}//public final void selectRow(int rowNum)

	public final String getLineText(int rowNum)
	{
		return (String)model.getValueAt(rowNum - 1, 1);
	}//public final String getLineText(int rowNum)

	public final int getLineCount()
	{
		return model.getRowCount();
	}//public final int getLineCount()
}//public final class SourcePanel extends JPanel implements ActionListener
