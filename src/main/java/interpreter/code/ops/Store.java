/*
 * After the base store, passes the stored slot's value to the debugger, which lists it only for
 * watched variables.
 */
package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.StoreInstruction;
import interpreter.debugger.Debugger;

public final class Store extends StoreInstruction
{
	@Override
	public final void execute(Machine m) {
		super.execute(m);
		Debugger d = (Debugger)m;
		int slot = getSlot();
		d.reportWrite(getName(), d.decodeValue(slot));
	}
}
