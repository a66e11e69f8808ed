/*
 * Folder node that gets a new generated id on construction and stores a name, which getName2 and
 * toString return. The no-argument form leaves the name null until setName.
 */
package solvato;

public class NamedStringItem extends FolderNode
{
	private String itemName;

	public NamedStringItem(String name) {
		id = IdGenerator.generateId();

		itemName = name;
	}

	public NamedStringItem() {
		id = IdGenerator.generateId();
	}

	@Override
	public final String getName2() {
		return itemName;
	}

	@Override
	public final void setName(String name) {
		itemName = name;
	}

	@Override
	public String toString() {
		return getName2();
	}
}
