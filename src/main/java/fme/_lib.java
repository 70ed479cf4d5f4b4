package fme;

/**
 * Small helpers: XML lines and the two parts of a page caption ("Pág. 2 - Título").
 */
class _lib {

	static String xml_encode(String tag, String v) {
		v = v.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		return "<" + tag + ">" + v + "</" + tag + ">\n";
	}

	static String get_titulo(String caption) {
		int i = caption.indexOf(" - ");
		return i < 0 ? caption : caption.substring(i + 3);
	}

	static String get_pagina(String caption) {
		int i = caption.indexOf(" - ");
		return i < 0 ? "" : caption.substring(0, i);
	}
}
