/*
 * Records the clicked table row in the source panel and toggles the breakpoint mark when the click
 * lands in the mark column.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableClickListener extends MouseAdapter
{
	private SourcePanel panel;

	TableClickListener(SourcePanel parent) { this.panel = parent; }
	@Override
	public final void mouseClicked(MouseEvent event)
	{
		// The stored row is the 0-based table row; WatchListener reads it and adds one to get a
		// source line.
		panel.selectedRow = panel.table.getSelectedRow();
		System.out.println(" selected row: " + panel.selectedRow);
		int selectedColumn;
		// Only column 0, the mark column, toggles; clicks on the source text stop here.
		if((selectedColumn = panel.table.getSelectedColumn()) > 0) return;
		String newMark, oldMark = (String)panel.model.getValueAt(panel.selectedRow, selectedColumn);
		// Marks are compared by reference, so a cell counts as blank only when it holds the
		// SourcePanel.blankMark object itself; any other value turns back to blank.
		if(oldMark == SourcePanel.blankMark) newMark = SourcePanel.breakMark;
		else newMark = SourcePanel.blankMark;
		panel.model.setValueAt(newMark, panel.selectedRow, selectedColumn);
	}//public final void mouseClicked(MouseEvent event)
}//final class TableClickListener extends MouseAdapter
