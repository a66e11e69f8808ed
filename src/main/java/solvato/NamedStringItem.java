package solvato;

public class NamedStringItem extends FolderNode
{
	private String itemName;

	public NamedStringItem(String name) {
		id = IDGenerator.generateId();

		itemName = name;
	}

	public NamedStringItem() {
		id = IDGenerator.generateId();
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
