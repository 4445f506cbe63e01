/*
 * Holds one intensive-care stay for an encounter. Both constructors copy the hospital code and
 * name from a freshly created HospitalEntity. The seven-argument constructor also builds a fixed
 * xml fragment, and setters called later leave that fragment unchanged.
 */
package com.valsavex.evdrg.entety;

public class CtiEntity {

	private Integer cd_atendimento;
	private String dataInicial;
	private String dataFinal;
	private String codigoCidPrincipal;
	private String condicaoAlta;
	private String uf;
	private String crm;
	private Integer codigoHospital;
	private String nomeHospital;
	private String tipo;
	private String leito;
	private String xml;

	/**
	 * Fills only the hospital fields, so getXml returns null for objects built this way.
	 */
	public CtiEntity() {
		var hospital = new HospitalEntity();
		this.codigoHospital = hospital.getCodigo();
		this.nomeHospital = hospital.getNome();
	}

	public String getXml() {

		return xml;
	}

	/**
	 * tipo and leito are stored but do not appear in xml. The cd_atendimento argument is not
	 * assigned to the field.
	 */
	public CtiEntity(Integer cd_atendimento, String dataInicial, String dataFinal, String codigoCidPrincipal,
			String condicaoAlta, String tipo, String leito) {

		this.dataInicial = dataInicial;
		this.dataFinal = dataFinal;
		this.codigoCidPrincipal = codigoCidPrincipal;
		this.condicaoAlta = condicaoAlta;
		this.tipo = tipo;
		this.leito = leito;
		var hospital = new HospitalEntity();
		this.codigoHospital = hospital.getCodigo();
		this.nomeHospital = hospital.getNome();
		// Reads the getters after the fields are set, so the order of these steps matters. A null
		// value is written as the text null, so a null dataFinal becomes
		// <dataFinal>null</dataFinal>.
		xml = "<dataInicial>" + this.getDataInicial() + "</dataInicial>" + "<dataFinal>" + this.getDataFinal()
				+ "</dataFinal>" + "<codigoCidPrincipal>" + this.getCodigoCidPrincipal() + "</codigoCidPrincipal>"
				+ "<condicaoAlta>" + this.getCondicaoAlta() + "</condicaoAlta>";
	}

	public String getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(String dataInicial) {
		this.dataInicial = dataInicial;
	}

	public String getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(String dataFinal) {
		this.dataFinal = dataFinal;
	}

	public String getCodigoCidPrincipal() {
		return codigoCidPrincipal;
	}

	public void setCodigoCidPrincipal(String codigoCidPrincipal) {
		this.codigoCidPrincipal = codigoCidPrincipal;
	}

	public String getCondicaoAlta() {
		return condicaoAlta;
	}

	public void setCondicaoAlta(String condicaoAlta) {
		this.condicaoAlta = condicaoAlta;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getCrm() {
		return crm;
	}

	public void setCrm(String crm) {
		this.crm = crm;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getLeito() {
		return leito;
	}

	public void setLeito(String leito) {
		this.leito = leito;
	}

	/**
	 * The hospital code and name have no setters, so they stay as taken from HospitalEntity at
	 * construction.
	 */
	public Integer getCodigoHospital() {
		return codigoHospital;
	}

	public String getNomeHospital() {
		return nomeHospital;
	}
}
