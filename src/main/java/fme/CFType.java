package fme;

/**
 * Kind of value a cell or field takes. valida returns null for a good value, else why it is not.
 */
class CFType {

	// 'I' whole, 'N' whole >= 0, 'V' amount > 0, 'v' amount >= 0, 'P' 0 < % <= 100,
	// 'p' 0 <= % <= 100, 'F' NIF
	char tipo;

	CFType(char tipo) {
		this.tipo = tipo;
	}

	String valida(String s) {
		if (tipo == 'F')
			return nif_ok(s) ? null : "NIF inválido";
		if ((tipo == 'I' || tipo == 'N') && !s.matches("-?\\d{1,9}"))
			return "Deve ser um número inteiro";
		if (!s.matches("-?\\d+([.,]\\d{1,2})?"))
			return "Deve ser um valor numérico, com duas casas decimais no máximo";
		double d = Double.parseDouble(s.replace(',', '.'));
		if ((tipo == 'N' || tipo == 'v' || tipo == 'p') && d < 0)
			return "O valor não pode ser negativo";
		if ((tipo == 'V' || tipo == 'P') && d <= 0)
			return "O valor deve ser superior a zero";
		if ((tipo == 'P' || tipo == 'p') && d > 100)
			return "A percentagem não pode exceder 100";
		return null;
	}

	/** Nine digits, the last the mod-11 check digit of the other eight. */
	static boolean nif_ok(String s) {
		if (!s.matches("\\d{9}"))
			return false;
		int soma = 0;
		for (int i = 0; i < 8; i++)
			soma += (s.charAt(i) - '0') * (9 - i);
		int dc = 11 - soma % 11;
		return (dc >= 10 ? 0 : dc) == s.charAt(8) - '0';
	}
}
