/*
 * Translates Java characters into display codes for a Denon device and splits each code into a
 * high and a low 4-bit half. When the class loads, the nested enum table is copied once into a
 * static map of ready-made instances. getCh first looks in that map, then lets a range of
 * characters use their own code, and otherwise returns the shared SPACE instance. main does not
 * feed getCh; it reads the enum table directly and prints control codes, redundant and duplicate
 * entries, and gaps in the code and character ranges.
 */
package com.solvato.midi.denonhc4500;

import java.util.HashMap;

/**
 * Beinhaltet zu einem Char die ASCII-Codes, die den Char im Denon-Display anzeigen
 */
class LCD_TEXT {
	/**
	 * Keyed by the Unicode character, each value holds that character's display code already split
	 * into nibbles. getCh reads it but never writes it, so its content is fixed once the static
	 * block has run.
	 */
	private static HashMap<Character, LCD_TEXT> charTexts;
	static {
		// The initial capacity is the number of enum constants, which is only a sizing hint. The
		// call to values() here is what first initialises the enum.
		charTexts = new HashMap<Character, LCD_TEXT>(UNICODE_CHARACTERS.values().length);
		
		for (UNICODE_CHARACTERS unicodeCharacter : UNICODE_CHARACTERS.values()) {
			// HashMap.put replaces an existing key, so if two constants shared a character, the
			// one declared later would win. main reports that case as "Doppelt aber ungleich".
			charTexts.put(unicodeCharacter.unicodeChar, new LCD_TEXT(unicodeCharacter.unicodeChar, unicodeCharacter.denonCode));
		}
	}
	/**
	 * Built through the one-argument constructor, so its code is the value of ' ', 0x20:
	 * highNibble 2 and lowNibble 0. getCh returns this same instance for every character it cannot
	 * show, including ' ' itself, which fails the "> ' '" test.
	 */
	public static final LCD_TEXT SPACE = new LCD_TEXT(' ');
	
	/**
	 * Kept only for toString. The display code lives in the two nibble fields.
	 */
	private char character;
	/**
	 * Bits 4 to 7 of the display code, always in the range 0 to 15 because of the mask in the
	 * constructor.
	 */
	public int highNibble;
	/**
	 * Bits 0 to 3 of the display code, also 0 to 15.
	 */
	public int lowNibble;
	
	/**
	 * Legt einen Textbaustein mit einem Zeichen und dessen Denon-Darstellung an 
	 * @param character
	 * @param denonCode
	 */
	LCD_TEXT(char character, int denonCode) {
		// The constructor keeps no whole code, only the two halves, so callers that need the full
		// byte must rebuild it as highNibble * 16 + lowNibble.
		this.character = character;
		// Example for the Ä entry with code 0xD1: 0xD1 >> 4 is 0xD, and the mask keeps it at 0xD,
		// so highNibble is 13. The mask also drops any bits above bit 7.
		this.highNibble = (denonCode >> 4) & 0xf;
		// With the same 0xD1, the low mask gives 0x1. Together with the high half, this reproduces
		// the original byte.
		this.lowNibble = denonCode & 0xf;
	}
	
	/**
	 * Legt einen Textbaustein mit einem Zeichen an, dessen Denon-Code dem Zeichencode entspricht
	 * @param character
	 */
	LCD_TEXT(char character) {
		// The char widens to its int code point, so 'A' (0x41) gives highNibble 4 and lowNibble 1.
		this(character, character);
	}
	
	/**
	 * Never returns null. The result is a table entry, a new instance that uses the character's
	 * own code, or SPACE.
	 */
	public static LCD_TEXT getCh(char character) {
		LCD_TEXT text;
		// The table is checked before the range test, so its entries override the identity rule
		// even inside that range. For example, '$' yields 0xAB (high 0xA, low 0xB) rather than
		// 0x24.
		if ((text = charTexts.get(character)) != null) return text;
		
		if (character > ' ' && character < 0xBE) {
			return new LCD_TEXT(character);
		}
		
		// Wenn nicht darstellbar, dann Leerzeichen anzeigen
		return SPACE;
	}
	
	/**
	 * The result is the stored character, not the display code. For any input that fell back to
	 * SPACE, the result is ' ' and not the input character.
	 */
	@Override
	public String toString() {
		// This gives a one-character string for the character that was stored.
		return String.valueOf(character);
	}
	
	/**
	 * Ordnet Unicode-Sonderzeichen ihren Denon-Codes zu
	 */
	protected enum UNICODE_CHARACTERS {
		  /**
		   * Several constants share one display code; for example, NOT_SIGN and SOFT_HYPHEN both
		   * give 0x2D. Many accented letters are given the code of the plain ASCII letter, such as
		   * A with macron giving 0x41. DOLLAR_SIGN is the one entry whose character lies inside
		   * the identity range of getCh, so its entry is what changes that character's code.
		   */
		  DOLLAR_SIGN('\u0024', 0xAB)
		  , NO_BREAK_SPACE('\u00A0', 0x20)
		  , INVERTED_EXCLAMATION_MARK('\u00A1', 0x8E)
		  , CENT_SIGN('\u00A2', 0xEE)
		  , POUND_SIGN('\u00A3', 0xAA)
		  , CURRENCY_SIGN('\u00A4', 0x24)
		  , YEN_SIGN('\u00A5', 0x59)
		  , BROKEN_BAR('\u00A6', 0x7C)
		  , SECTION_SIGN('\u00A7', 0xBF)
		  , DIAERESIS('\u00A8', 0x22)
		  , COPYRIGHT_SIGN('\u00A9', 0xA2)
		  , FEMININE_ORDINAL_INDICATOR('\u00AA', 0x61)
		  , LEFT_POINTING_DOUBLE_ANGLE_QUOTATION_MARK('\u00AB', 0x0C)
		  , NOT_SIGN('\u00AC', 0x2D)
		  , SOFT_HYPHEN('\u00AD', 0x2D)
		  , REGISTERED_SIGN('\u00AE', 0x52)
		  , MACRON('\u00AF', 0x7E)

		  , DEGREE_SIGN('\u00B0', 0xBB)
		  , PLUS_MINUS_SIGN('\u00B1', 0xB4)
		  , ACUTE_ACCENT('\u00B4', 0x27)
		  , MICRO_SIGN('\u00B5', 0xB8)
		  , PILCROW_SIGN('\u00B6', 0x50)
		  
		  , MIDDLE_DOT('\u00B7', 0x1F)
		  , BULLET('\u2022', 0x1F)
		  
		  , CEDILLA('\u00B8', 0x2C)
		  , SUPERSCRIPT_ONE('\u00B9', 0xB1)
		  , MASCULINE_ORDINAL_INDICATOR('\u00BA', 0xBB)
		  , RIGHT_POINTING_DOUBLE_ANGLE_QUOTATION_MARK('\u00BB', 0x0D)
		  , INVERTED_QUESTION_MARK('\u00BF', 0xB9)
		  , LATIN_CAPITAL_LETTER_A_WITH_GRAVE('\u00C0', 0xC1)
		  , LATIN_CAPITAL_LETTER_A_WITH_ACUTE('\u00C1', 0xC0)
		  , LATIN_CAPITAL_LETTER_A_WITH_CIRCUMFLEX('\u00C2', 0xD0)
		  , LATIN_CAPITAL_LETTER_A_WITH_TILDE('\u00C3', 0xE0)
		  , LATIN_CAPITAL_LETTER_A_WITH_DIAERESIS('\u00C4', 0xD1)
		  , LATIN_CAPITAL_LETTER_A_WITH_RING_ABOVE('\u00C5', 0xE1)
		  , LATIN_CAPITAL_LETTER_AE('\u00C6', 0xE2)
		  , LATIN_CAPITAL_LETTER_C_WITH_CEDILLA('\u00C7', 0x8B)
		  , LATIN_CAPITAL_LETTER_E_WITH_GRAVE('\u00C8', 0xC3)
		  , LATIN_CAPITAL_LETTER_E_WITH_ACUTE('\u00C9', 0xC2)
		  , LATIN_CAPITAL_LETTER_E_WITH_CIRCUMFLEX('\u00CA', 0xD2)
		  , LATIN_CAPITAL_LETTER_E_WITH_DIAERESIS('\u00CB', 0xD3)
		  , LATIN_CAPITAL_LETTER_I_WITH_GRAVE('\u00CC', 0xC5)
		  , LATIN_CAPITAL_LETTER_I_WITH_ACUTE('\u00CD', 0xC4)
		  , LATIN_CAPITAL_LETTER_I_WITH_CIRCUMFLEX('\u00CE', 0xD4)
		  , LATIN_CAPITAL_LETTER_I_WITH_DIAERESIS('\u00CF', 0xD5)
		  , LATIN_CAPITAL_LETTER_ETH('\u00D0', 0xCE)
		  , LATIN_CAPITAL_LETTER_N_WITH_TILDE('\u00D1', 0x8A)
		  , LATIN_CAPITAL_LETTER_O_WITH_GRAVE('\u00D2', 0xC7)
		  , LATIN_CAPITAL_LETTER_O_WITH_ACUTE('\u00D3', 0xC6)
		  , LATIN_CAPITAL_LETTER_O_WITH_CIRCUMFLEX('\u00D4', 0xD6)
		  , LATIN_CAPITAL_LETTER_O_WITH_TILDE('\u00D5', 0xE6)
		  , LATIN_CAPITAL_LETTER_O_WITH_DIAERESIS('\u00D6', 0xD7)
		  , MULTIPLICATION_SIGN('\u00D7', 0x78)
		  , LATIN_CAPITAL_LETTER_O_WITH_STROKE('\u00D8', 0xE7)
		  , LATIN_CAPITAL_LETTER_U_WITH_GRAVE('\u00D9', 0xC9)
		  , LATIN_CAPITAL_LETTER_U_WITH_ACUTE('\u00DA', 0xC8)
		  , LATIN_CAPITAL_LETTER_U_WITH_CIRCUMFLEX('\u00DB', 0xD8)
		  , LATIN_CAPITAL_LETTER_U_WITH_DIAERESIS('\u00DC', 0xD9)
		  , LATIN_CAPITAL_LETTER_Y_WITH_ACUTE('\u00DD', 0xE5)
		  , LATIN_CAPITAL_LETTER_THORN('\u00DE', 0xE8)
		  , LATIN_SMALL_LETTER_SHARP_S('\u00DF', 0x8D)
		  , LATIN_SMALL_LETTER_A_WITH_GRAVE('\u00E0', 0x81)
		  , LATIN_SMALL_LETTER_A_WITH_ACUTE('\u00E1', 0x80)
		  , LATIN_SMALL_LETTER_A_WITH_CIRCUMFLEX('\u00E2', 0x90)
		  , LATIN_SMALL_LETTER_A_WITH_TILDE('\u00E3', 0xF0)
		  , LATIN_SMALL_LETTER_A_WITH_DIAERESIS('\u00E4', 0x91)
		  , LATIN_SMALL_LETTER_A_WITH_RING_ABOVE('\u00E5', 0xF1)
		  , LATIN_SMALL_LETTER_AE('\u00E6', 0xF2)
		  , LATIN_SMALL_LETTER_C_WITH_CEDILLA('\u00E7', 0x9B)
		  , LATIN_SMALL_LETTER_E_WITH_GRAVE('\u00E8', 0x83)
		  , LATIN_SMALL_LETTER_E_WITH_ACUTE('\u00E9', 0x82)
		  , LATIN_SMALL_LETTER_E_WITH_CIRCUMFLEX('\u00EA', 0x92)
		  , LATIN_SMALL_LETTER_E_WITH_DIAERESIS('\u00EB', 0x93)
		  , LATIN_SMALL_LETTER_I_WITH_GRAVE('\u00EC', 0x85)
		  , LATIN_SMALL_LETTER_I_WITH_ACUTE('\u00ED', 0x84)
		  , LATIN_SMALL_LETTER_I_WITH_CIRCUMFLEX('\u00EE', 0x94)
		  , LATIN_SMALL_LETTER_I_WITH_DIAERESIS('\u00EF', 0x95)
		  , LATIN_SMALL_LETTER_ETH('\u00F0', 0xDE)
		  , LATIN_SMALL_LETTER_N_WITH_TILDE('\u00F1', 0x9A)
		  , LATIN_SMALL_LETTER_O_WITH_GRAVE('\u00F2', 0x87)
		  , LATIN_SMALL_LETTER_O_WITH_ACUTE('\u00F3', 0x86)
		  , LATIN_SMALL_LETTER_O_WITH_CIRCUMFLEX('\u00F4', 0x96)
		  , LATIN_SMALL_LETTER_O_WITH_TILDE('\u00F5', 0xF6)
		  , LATIN_SMALL_LETTER_O_WITH_DIAERESIS('\u00F6', 0x97)
		  , DIVISION_SIGN('\u00F7', 0xBA)
		  , LATIN_SMALL_LETTER_O_WITH_STROKE('\u00F8', 0xF7)
		  , LATIN_SMALL_LETTER_U_WITH_GRAVE('\u00F9', 0x89)
		  , LATIN_SMALL_LETTER_U_WITH_ACUTE('\u00FA', 0x88)
		  , LATIN_SMALL_LETTER_U_WITH_CIRCUMFLEX('\u00FB', 0x98)
		  , LATIN_SMALL_LETTER_U_WITH_DIAERESIS('\u00FC', 0x99)
		  , LATIN_SMALL_LETTER_Y_WITH_ACUTE('\u00FD', 0xF5)
		  , LATIN_SMALL_LETTER_THORN('\u00FE', 0xF8)
		  , LATIN_SMALL_LETTER_Y_WITH_DIAERESIS('\u00FF', 0x79)

		  , LATIN_CAPITAL_LETTER_A_WITH_MACRON('\u0100', 0x41)
		  , LATIN_SMALL_LETTER_A_WITH_MACRON('\u0101', 0x61)
		  , LATIN_CAPITAL_LETTER_A_WITH_BREVE('\u0102', 0x41)
		  , LATIN_SMALL_LETTER_A_WITH_BREVE('\u0103', 0x61)
		  , LATIN_CAPITAL_LETTER_A_WITH_OGONEK('\u0104', 0x41)
		  , LATIN_SMALL_LETTER_A_WITH_OGONEK('\u0105', 0x61)
		  , LATIN_CAPITAL_LETTER_C_WITH_ACUTE('\u0106', 0xEB)
		  , LATIN_SMALL_LETTER_C_WITH_ACUTE('\u0107', 0xFB)
		  , LATIN_CAPITAL_LETTER_C_WITH_CIRCUMFLEX('\u0108', 0x43)
		  , LATIN_SMALL_LETTER_C_WITH_CIRCUMFLEX('\u0109', 0x63)
		  , LATIN_CAPITAL_LETTER_C_WITH_DOT_ABOVE('\u010A', 0x43)
		  , LATIN_SMALL_LETTER_C_WITH_DOT_ABOVE('\u010B', 0x63)
		  , LATIN_CAPITAL_LETTER_C_WITH_CARON('\u010C', 0xCB)
		  , LATIN_SMALL_LETTER_C_WITH_CARON('\u010D', 0xDB)
		  , LATIN_CAPITAL_LETTER_D_WITH_CARON('\u010E', 0x44)
		  , LATIN_SMALL_LETTER_D_WITH_CARON('\u010F', 0x64)
		  , LATIN_CAPITAL_LETTER_D_WITH_STROKE('\u0110', 0xCE)
		  , LATIN_SMALL_LETTER_D_WITH_STROKE('\u0111', 0xDE)
		  , LATIN_CAPITAL_LETTER_E_WITH_MACRON('\u0112', 0x45)
		  , LATIN_SMALL_LETTER_E_WITH_MACRON('\u0113', 0x65)
		  , LATIN_CAPITAL_LETTER_E_WITH_BREVE('\u0114', 0x45)
		  , LATIN_SMALL_LETTER_E_WITH_BREVE('\u0115', 0xA5)
		  , LATIN_CAPITAL_LETTER_E_WITH_DOT_ABOVE('\u0116', 0x45)
		  , LATIN_SMALL_LETTER_E_WITH_DOT_ABOVE('\u0117', 0x65)
		  , LATIN_CAPITAL_LETTER_E_WITH_OGONEK('\u0118', 0x45)
		  , LATIN_SMALL_LETTER_E_WITH_OGONEK('\u0119', 0x65)
		  , LATIN_CAPITAL_LETTER_E_WITH_CARON('\u011A', 0x45)
		  , LATIN_SMALL_LETTER_E_WITH_CARON('\u011B', 0xA5)
		  , LATIN_CAPITAL_LETTER_G_WITH_CIRCUMFLEX('\u011C', 0x47)
		  , LATIN_SMALL_LETTER_G_WITH_CIRCUMFLEX('\u011D', 0x67)
		  , LATIN_CAPITAL_LETTER_G_WITH_BREVE('\u011E', 0xA4)
		  , LATIN_SMALL_LETTER_G_WITH_BREVE('\u011F', 0x9D)
		  , LATIN_CAPITAL_LETTER_G_WITH_DOT_ABOVE('\u0120', 0x47)
		  , LATIN_SMALL_LETTER_G_WITH_DOT_ABOVE('\u0121', 0x67)
		  , LATIN_CAPITAL_LETTER_G_WITH_CEDILLA('\u0122', 0x47)
		  , LATIN_SMALL_LETTER_G_WITH_CEDILLA('\u0123', 0x67)
		  , LATIN_CAPITAL_LETTER_H_WITH_CIRCUMFLEX('\u0124', 0x48)
		  , LATIN_SMALL_LETTER_H_WITH_CIRCUMFLEX('\u0125', 0x68)
		  , LATIN_CAPITAL_LETTER_H_WITH_STROKE('\u0126', 0x48)
		  , LATIN_SMALL_LETTER_H_WITH_STROKE('\u0127', 0x68)
		  , LATIN_CAPITAL_LETTER_I_WITH_TILDE('\u0128', 0x49)
		  , LATIN_SMALL_LETTER_I_WITH_TILDE('\u0129', 0x69)
		  , LATIN_CAPITAL_LETTER_I_WITH_MACRON('\u012A', 0x49)
		  , LATIN_SMALL_LETTER_I_WITH_MACRON('\u012B', 0x69)
		  , LATIN_CAPITAL_LETTER_I_WITH_BREVE('\u012C', 0x49)
		  , LATIN_SMALL_LETTER_I_WITH_BREVE('\u012D', 0x69)
		  , LATIN_CAPITAL_LETTER_I_WITH_OGONEK('\u012E', 0x49)
		  , LATIN_SMALL_LETTER_I_WITH_OGONEK('\u012F', 0x69)
		  , LATIN_CAPITAL_LETTER_I_WITH_DOT_ABOVE('\u0130', 0xB5)
		  , LATIN_SMALL_LETTER_DOTLESS_I('\u0131', 0x69)
		  , LATIN_CAPITAL_LIGATURE_IJ('\u0132', 0x8F)
		  , LATIN_SMALL_LIGATURE_IJ('\u0133', 0x9F)
		  , LATIN_CAPITAL_LETTER_J_WITH_CIRCUMFLEX('\u0134', 0x4A)
		  , LATIN_SMALL_LETTER_J_WITH_CIRCUMFLEX('\u0135', 0x6A)
		  , LATIN_CAPITAL_LETTER_K_WITH_CEDILLA('\u0136', 0x4B)
		  , LATIN_SMALL_LETTER_K_WITH_CEDILLA('\u0137', 0x6B)
		  , LATIN_SMALL_LETTER_KRA('\u0138', 0x6B)
		  , LATIN_CAPITAL_LETTER_L_WITH_ACUTE('\u0139', 0x4C)
		  , LATIN_SMALL_LETTER_L_WITH_ACUTE('\u013A', 0x6C)
		  , LATIN_CAPITAL_LETTER_L_WITH_CEDILLA('\u013B', 0x4C)
		  , LATIN_SMALL_LETTER_L_WITH_CEDILLA('\u013C', 0x6C)
		  , LATIN_CAPITAL_LETTER_L_WITH_CARON('\u013D', 0x4C)
		  , LATIN_SMALL_LETTER_L_WITH_CARON('\u013E', 0x6C)
		  , LATIN_CAPITAL_LETTER_L_WITH_MIDDLE_DOT('\u013F', 0xCF)
		  , LATIN_SMALL_LETTER_L_WITH_MIDDLE_DOT('\u0140', 0xDF)
		  , LATIN_CAPITAL_LETTER_L_WITH_STROKE('\u0141', 0x4C)
		  , LATIN_SMALL_LETTER_L_WITH_STROKE('\u0142', 0x6C)
		  , LATIN_CAPITAL_LETTER_N_WITH_ACUTE('\u0143', 0x4E)
		  , LATIN_SMALL_LETTER_N_WITH_ACUTE('\u0144', 0xB6)
		  , LATIN_CAPITAL_LETTER_N_WITH_CEDILLA('\u0145', 0x4E)
		  , LATIN_SMALL_LETTER_N_WITH_CEDILLA('\u0146', 0x6E)
		  , LATIN_CAPITAL_LETTER_N_WITH_CARON('\u0147', 0x4E)
		  , LATIN_SMALL_LETTER_N_WITH_CARON('\u0148', 0xA6)
		  , LATIN_SMALL_LETTER_N_PRECEDED_BY_APOSTROPHE('\u0149', 0x6E)
		  , LATIN_CAPITAL_LETTER_ENG('\u014A', 0xE9)
		  , LATIN_SMALL_LETTER_ENG('\u014B', 0xF9)
		  , LATIN_CAPITAL_LETTER_O_WITH_MACRON('\u014C', 0x4F)
		  , LATIN_SMALL_LETTER_O_WITH_MACRON('\u014D', 0x6F)
		  , LATIN_CAPITAL_LETTER_O_WITH_BREVE('\u014E', 0x4F)
		  , LATIN_SMALL_LETTER_O_WITH_BREVE('\u014F', 0x6F)
		  , LATIN_CAPITAL_LETTER_O_WITH_DOUBLE_ACUTE('\u0150', 0xD7)
		  , LATIN_SMALL_LETTER_O_WITH_DOUBLE_ACUTE('\u0151', 0x97)
		  , LATIN_CAPITAL_LIGATURE_OE('\u0152', 0xE3)
		  , LATIN_SMALL_LIGATURE_OE('\u0153', 0xF3)
		  , LATIN_CAPITAL_LETTER_R_WITH_ACUTE('\u0154', 0xEA)
		  , LATIN_SMALL_LETTER_R_WITH_ACUTE('\u0155', 0xFA)
		  , LATIN_CAPITAL_LETTER_R_WITH_CEDILLA('\u0156', 0x52)
		  , LATIN_SMALL_LETTER_R_WITH_CEDILLA('\u0157', 0x72)
		  , LATIN_CAPITAL_LETTER_R_WITH_CARON('\u0158', 0xCA)
		  , LATIN_SMALL_LETTER_R_WITH_CARON('\u0159', 0xDA)
		  , LATIN_CAPITAL_LETTER_S_WITH_ACUTE('\u015A', 0xEC)
		  , LATIN_SMALL_LETTER_S_WITH_ACUTE('\u015B', 0xFC)
		  , LATIN_CAPITAL_LETTER_S_WITH_CIRCUMFLEX('\u015C', 0x53)
		  , LATIN_SMALL_LETTER_S_WITH_CIRCUMFLEX('\u015D', 0x73)
		  , LATIN_CAPITAL_LETTER_S_WITH_CEDILLA('\u015E', 0x8C)
		  , LATIN_SMALL_LETTER_S_WITH_CEDILLA('\u015F', 0x9C)
		  , LATIN_CAPITAL_LETTER_S_WITH_CARON('\u0160', 0xCC)
		  , LATIN_SMALL_LETTER_S_WITH_CARON('\u0161', 0xDC)
		  , LATIN_CAPITAL_LETTER_T_WITH_CEDILLA('\u0162', 0x54)
		  , LATIN_SMALL_LETTER_T_WITH_CEDILLA('\u0163', 0x74)
		  , LATIN_CAPITAL_LETTER_T_WITH_CARON('\u0164', 0x54)
		  , LATIN_SMALL_LETTER_T_WITH_CARON('\u0165', 0x74)
		  , LATIN_CAPITAL_LETTER_T_WITH_STROKE('\u0166', 0x54)
		  , LATIN_SMALL_LETTER_T_WITH_STROKE('\u0167', 0x74)
		  , LATIN_CAPITAL_LETTER_U_WITH_TILDE('\u0168', 0x55)
		  , LATIN_SMALL_LETTER_U_WITH_TILDE('\u0169', 0xB7)
		  , LATIN_CAPITAL_LETTER_U_WITH_MACRON('\u016A', 0x55)
		  , LATIN_SMALL_LETTER_U_WITH_MACRON('\u016B', 0x75)
		  , LATIN_CAPITAL_LETTER_U_WITH_BREVE('\u016C', 0x55)
		  , LATIN_SMALL_LETTER_U_WITH_BREVE('\u016D', 0x75)
		  , LATIN_CAPITAL_LETTER_U_WITH_RING_ABOVE('\u016E', 0x55)
		  , LATIN_SMALL_LETTER_U_WITH_RING_ABOVE('\u016F', 0x75)
		  , LATIN_CAPITAL_LETTER_U_WITH_DOUBLE_ACUTE('\u0170', 0xD9)
		  , LATIN_SMALL_LETTER_U_WITH_DOUBLE_ACUTE('\u0171', 0x99)
		  , LATIN_CAPITAL_LETTER_U_WITH_OGONEK('\u0172', 0x55)
		  , LATIN_SMALL_LETTER_U_WITH_OGONEK('\u0173', 0x75)
		  , LATIN_CAPITAL_LETTER_W_WITH_CIRCUMFLEX('\u0174', 0x57)
		  , LATIN_SMALL_LETTER_W_WITH_CIRCUMFLEX('\u0175', 0xF4)
		  , LATIN_CAPITAL_LETTER_Y_WITH_CIRCUMFLEX('\u0176', 0x59)
		  , LATIN_SMALL_LETTER_Y_WITH_CIRCUMFLEX('\u0177', 0xE4)
		  , LATIN_CAPITAL_LETTER_Y_WITH_DIAERESIS('\u0178', 0x59)
		  , LATIN_CAPITAL_LETTER_Z_WITH_ACUTE('\u0179', 0xED)
		  , LATIN_SMALL_LETTER_Z_WITH_ACUTE('\u017A', 0xFD)
		  , LATIN_CAPITAL_LETTER_Z_WITH_DOT_ABOVE('\u017B', 0x5A)
		  , LATIN_SMALL_LETTER_Z_WITH_DOT_ABOVE('\u017C', 0x7A)
		  , LATIN_CAPITAL_LETTER_Z_WITH_CARON('\u017D', 0xCD)
		  , LATIN_SMALL_LETTER_Z_WITH_CARON('\u017E', 0xDD)

		  , LATIN_CAPITAL_LETTER_G_WITH_CARON('\u01E6', 0xA4)
		  , LATIN_SMALL_LETTER_G_WITH_CARON('\u01E7', 0x9D)
		  , GREEK_SMALL_LETTER_ALPHA('\u03B1', 0xA1)
		  , GREEK_SMALL_LETTER_PI('\u03C0', 0xA8)
		  , EURO_SIGN('\u20AC', 0x45)
		;

		/**
		 * The character that getCh looks up. The static block uses it as the map key.
		 */
		public char unicodeChar;
		/**
		 * The display code for the character, split into nibbles when the static block builds the
		 * map. Any change made to it after that does not reach instances that are already in the
		 * map.
		 */
		public int denonCode;

		/**
		 * Stores the pair as given, with no range check. Any bits above the low byte are dropped
		 * later by the LCD_TEXT constructor.
		 */
		UNICODE_CHARACTERS(char unicodeChar, int denonCode) {
			this.unicodeChar = unicodeChar;
			this.denonCode = denonCode;
		}
	}	

	
	/**
	 * A consistency check for the table. It prints its findings to standard output and changes
	 * nothing, and it works on the enum directly rather than on charTexts.
	 */
	public static void main(String[] args) {
		// Filled in declaration order. Each character is tested against this map before it is
		// added, so the comparison is always with the earlier constant.
		HashMap<Character, UNICODE_CHARACTERS> characters = new HashMap<Character, UNICODE_CHARACTERS>();
		// Used only to test whether a code is present. Because many constants share a code, the
		// value left for a key is the last constant with that code.
		HashMap<Integer, UNICODE_CHARACTERS> codeMap = new HashMap<Integer, UNICODE_CHARACTERS>();
		
		for (UNICODE_CHARACTERS character : UNICODE_CHARACTERS.values()) {
			// The threshold is 8. A code such as 0x0C is therefore not flagged.
			if (character.denonCode < 8) {
				// %04X prints the code as four uppercase hex digits, and %s prints the enum
				// constant's name.
				System.out.println(String.format("Steuerzeichen! %s (0x%04X)", character, character.denonCode));
			}
			// Reported because such an entry gives the same code that the identity path of getCh
			// would give, at least for characters inside its range.
			if (character.denonCode == (int)character.unicodeChar) {
				System.out.println(String.format("Redundant: %s (0x%04X)", character, character.denonCode));
			}
			// The check runs before the put below, so a repeated character is compared with the
			// first constant that had it.
			if (characters.containsKey(character.unicodeChar)) {
				// Equal codes make the duplicate harmless. Different codes mean the later
				// constant's code is the one the static block finally keeps.
				if (character.denonCode == characters.get(character.unicodeChar).denonCode) {
					System.out.println(String.format("Doppelt: %s %s", character, characters.get(character.unicodeChar)));	
				} else {
					System.out.println(String.format("Doppelt aber ungleich! %s %s", character, characters.get(character.unicodeChar)));
				}
			}
			// This overwrites an earlier constant with the same character, as the static block
			// also does.
			characters.put(character.unicodeChar, character);
			codeMap.put(character.denonCode, character);
		}

		// Denon-Codes ab 0x80 auflisten, denen kein Zeichen zugeordnet ist
		for (int code = 0x80; code <= 0xfe; code++) {
			// This fixed set of codes is left out of the report. The loop checks only the codes
			// from 0x80 to 0xFE.
			if (code == 0x9e || code == 0xa3 || code == 0xa0 || code == 0xa7 || (code >= 0xac && code <= 0xaf) || (code >= 0xb2 && code <= 0xb3)
				 || (code >= 0xbc && code <= 0xbe) || code == 0xa9 || code == 0xb0 || code == 0xef || code == 0xfe) continue;
			
			// A code counts as covered if any constant uses it, no matter which character that is.
			if ( ! codeMap.containsKey(code)) {
				// %c with an int argument prints the character with that code point, next to its
				// two-digit hex value.
				System.out.println(String.format("Denon-Code fehlt: %c (0x%02X)", code, code));
			}
		}
		
		// Unicode-Zeichen ab 0xA0 auflisten, die keinen Denon-Code haben
		for (int code = 0xa0; code <= 0x17e; code++) {
			if ((code >= 0xb2 && code <= 0xb3) || (code >= 0xbc && code <= 0xbe)) continue;
			
			// The cast to char is needed because the map is keyed by Character. An autoboxed
			// Integer would never equal a key, so every code would be reported as missing.
			if ( ! characters.containsKey((char)code)) {
				// Lists each character in the range that has no table entry. Inside the identity
				// range, getCh would still show such a character with its own value, and at 0xBE
				// or above it would show SPACE.
				System.out.println(String.format("Unicode-Zeichen fehlt: %c (0x%02X)", code, code));
			}
		}
	}
	
}
