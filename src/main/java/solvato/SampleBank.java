package solvato;

import java.util.ArrayList;

import com.thoughtworks.xstream.XStream;

/**
 * A named set of sample slots, saved to and loaded from a sample bank file
 * (".usb") by the {@link SampleBankPanel}.
 */
public class SampleBank {

	private String name;
	private String description;
	private ArrayList samples = new ArrayList();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return name + ": " + samples;
	}

	public SampleBank(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the slots of the bank, one {@link SampleSlot} per slot number
	 */
	public ArrayList getSamples() {
		return samples;
	}

	public void setSamples(ArrayList samples) {
		this.samples = samples;
	}

	/**
	 * define XStream alias "samplebank".
	 * 
	 */
	public static void setXStreamAlias(XStream xstream) {
		xstream.alias("samplebank", SampleBank.class);
	}
}
