/*
 * Shared validator instances, one per kind of value; the letter picks the checks in CFType.valida,
 * and dates use CFType_Data.
 */
package fme;

/**
 * The validators of the form's cells and fields.
 */
class CFLib {

	static final CFType VLD_INT = new CFType('I');
	static final CFType VLD_NUM_0 = new CFType('N');
	static final CFType VLD_VALOR = new CFType('V');
	static final CFType VLD_VALOR_0 = new CFType('v');
	static final CFType VLD_PERC = new CFType('P');
	static final CFType VLD_PERC_0 = new CFType('p');
	static final CFType VLD_DATA = new CFType_Data();
	static final CFType VLD_NIF = new CFType('F');
}
