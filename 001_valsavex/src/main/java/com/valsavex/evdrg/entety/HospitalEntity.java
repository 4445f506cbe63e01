/*
 * Keeps one hospital's identification and address as fixed initial field values, with no setters,
 * and renders them as a single Hospital XML element whose child tags follow the field order.
 */
package com.valsavex.evdrg.entety;

/**
 * This hospital's fixed data. getXml gives the Hospital block that LoteControl puts in every
 * Internacao.
 */
public class HospitalEntity {

	private Integer codigo = 76;
	private String nome = "HOSPITAL EXEMPLO";
	private String cnes = "2153882";
	private Integer porte = 3;
	private Integer complexidade = 2;
	private Integer esferaAdministrativa = 4;
	private String tipoLogradouro = "AVENIDA";
	private String logradouro = "CENTRAL";
	private String numeroLogradouro = "1000";
	private String bairro = "VILA EXEMPLO";
	private Integer cidade = 1983;
	private String cep = "00000000";

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	/**
	 * Concatenates each field between its tags with no whitespace in between; with the initial
	 * values the result begins <Hospital><codigo>76</codigo><nome>HOSPITAL EXEMPLO</nome> and ends
	 * <cep>00000000</cep></Hospital>.
	 */
	public String getXml() {
		return "<Hospital>" + "<codigo>" + codigo + "</codigo>" + "<nome>" + nome + "</nome>" + "<cnes>" + cnes
				+ "</cnes>" + "<porte>" + porte + "</porte>" + "<complexidade>" + complexidade + "</complexidade>"
				+ "<esferaAdministrativa>" + esferaAdministrativa + "</esferaAdministrativa>" + "<tipoLogradouro>"
				+ tipoLogradouro + "</tipoLogradouro>" + "<logradouro>" + logradouro + "</logradouro>"
				+ "<numeroLogradouro>" + numeroLogradouro + "</numeroLogradouro>" + "<bairro>" + bairro + "</bairro>"
				+ "<cidade>" + cidade + "</cidade>" + "<cep>" + cep + "</cep>" + "</Hospital>";
	}
}
