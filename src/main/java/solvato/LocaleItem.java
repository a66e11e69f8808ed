package solvato;

import java.util.Locale;

// Adapter class
public final class LocaleItem {

	  public Locale locale;

	  // Constructor
	  public LocaleItem(Locale locale) {
	    this.locale = locale;
	  }
	  
	  /**
	   * Language name in its own language, e.g. German shows as "Deutsch".
	   */
	  public final String toString() {
	    // Display name in their own lang
	    return locale.getDisplayLanguage(locale);  //TODO: region mit anzeigen?
	  }
	  
	  /**
	   * Vergleicht die Sprache mit einem Locale oder LocaleItem.
	   */
	  public final boolean equals(Object obj) {
		  // Compares language codes only, so an item holding Locale.GERMAN equals Locale.GERMANY.
		  if (obj instanceof Locale) {
			  return this.locale.getLanguage().equals(((Locale)obj).getLanguage());
		  }else if (obj instanceof LocaleItem) {
				  return this.locale.getLanguage().equals(((LocaleItem)obj).locale.getLanguage());
		  } else{
			  return super.equals(obj);
		  }
	  }
	  
}
