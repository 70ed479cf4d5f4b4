package fme;

import java.awt.print.Printable;
import java.util.HashMap;

/**
 * A page of the form, as fmeFrame lists, shows, clears, validates and prints it.
 */
interface Pagina_Base extends Printable {

	public void set_params(String tag, HashMap params);

	public void print_page();

	public void clear_page();

	public CHValid_Grp validar_pg();

	public void tirar_titulo();
}
