package fme;

/**
 * One column of a CBTabela: its XML name, its header text (may hold <br>), whether it is written
 * to XML, editable and shown, and the validator of its values.
 */
class CHTabColModel {

	String name;
	String col_name;
	boolean xml;
	boolean editable;
	boolean visible;
	CFType vld;
	boolean is_check = false;

	CHTabColModel(String name, String col_name, boolean xml, boolean editable, boolean visible, CFType vld) {
		this.name = name;
		this.col_name = col_name;
		this.xml = xml;
		this.editable = editable;
		this.visible = visible;
		this.vld = vld;
	}

	/** The header text on one line. */
	String titulo() {
		return col_name == null ? name : col_name.replaceAll("<br>", " ");
	}
}
