package fme;

/**
 * One validation message: 'E' error or 'W' warning.
 */
class CHValid_Msg {

	String tag;
	char type = 'E';
	String msg;

	CHValid_Msg(String tag, String msg) {
		this.tag = tag;
		this.msg = msg;
	}

	CHValid_Msg(String tag, char type, String msg) {
		this(tag, msg);
		this.type = type;
	}

	public String toString() {
		return (type == 'W' ? "Aviso: " : "Erro: ") + msg.replaceAll("%o", "preenchimento obrigatório");
	}
}
