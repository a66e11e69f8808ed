/*
 * Key map that passes its resource name to HerculesMp3Mapping and adds nothing of its own.
 */
package solvato;

public final class HerculesKeyMapVariant extends HerculesMp3Mapping {
	  public HerculesKeyMapVariant(String resourceName) {
		    super(resourceName);
		  }
}
