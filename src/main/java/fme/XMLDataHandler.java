package fme;

/**
 * Part of the form that is written to and read from the XML file. The reader keeps a stack of
 * handlers: a non-null getHandler result takes the events of that element and its children.
 */
interface XMLDataHandler {

	public XMLDataHandler getHandler(String path);

	public void xmlBegin(String path);

	/** The text of the element at path, e.g. "/fme/Tecnicos/Reg/nif". */
	public void xmlValue(String path, String v);

	public String xmlPrint();
}
