package fme;

import java.util.Vector;

/**
 * The detail tables of each activity: element i of each list belongs to activity i+1.
 */
class CBActLista {

	Vector Lista_Tarefas = new Vector();
	Vector Lista_Resultados = new Vector();
	Vector Lista_RecursosInt = new Vector();
	Vector Lista_RecursosExt = new Vector();
	// true once the list holds an activity
	boolean started = false;
}
