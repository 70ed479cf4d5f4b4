package fme;

/**
 * The curriculum of one technician: name and NIF (copied from the Tecnicos table) and free text.
 */
class CBRegisto_CurricTec extends CBRegisto {

	Frame_CurricTec PAG;

	CBRegisto_CurricTec(Frame_CurricTec page) {
		super("CurricTec", "CurricInt_N", "Curriculum do técnico");
		PAG = page;
		PAG.CBData_CurricTec = this;
		add("nome", "Nome", PAG.getJTextField_Nome(), null, false);
		add("nif", "NIF", PAG.getJTextField_NIF(), null, false);
		add("curriculo", "Curriculum", PAG.getJTextArea_Curriculo(), null, false);
	}
}
