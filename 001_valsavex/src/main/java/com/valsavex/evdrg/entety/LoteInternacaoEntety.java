/*
 * Carries an encounter number, a plan code and an XML string for one admission batch entry. All
 * three fields are mutable through setters.
 */
package com.valsavex.evdrg.entety;

public class LoteInternacaoEntety {
	private Integer nr_atendimento;
	private Integer cd_plano;
	private String xml;

	public LoteInternacaoEntety(Integer nr_atendimento, Integer cd_plano, String xml) {
		this.nr_atendimento = nr_atendimento;
		this.cd_plano = cd_plano;
		this.xml = xml;
	}

	/**
	 * Leaves xml null until setXml is called.
	 */
	public LoteInternacaoEntety(Integer nr_atendimento, Integer cd_plano) {
		this.nr_atendimento = nr_atendimento;
		this.cd_plano = cd_plano;
	}

	public Integer getNr_atendimento() {
		return nr_atendimento;
	}

	public void setNr_atendimento(Integer nr_atendimento) {
		this.nr_atendimento = nr_atendimento;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	public Integer getCd_plano() {
		return cd_plano;
	}

	public void setCd_plano(Integer cd_plano) {
		this.cd_plano = cd_plano;
	}

}
