package com.valsavex.envdrg.servico;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Request wrapper for enviaDadosMedico. With FIELD access the fields are bound directly. propOrder
 * fixes the order as xml, usuarioIAG, senhaIAG, and each name there must match a field or the
 * binding fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviaDadosMedico", propOrder = {
    "xml",
    "usuarioIAG",
    "senhaIAG"
})
public class EnviaDadosMedico {

    protected String xml;
    protected String usuarioIAG;
    protected String senhaIAG;

    /**
     * Obtém o valor da propriedade xml.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXml() {
        return xml;
    }

    /**
     * Define o valor da propriedade xml.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXml(String value) {
        this.xml = value;
    }

    /**
     * Obtém o valor da propriedade usuarioIAG.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuarioIAG() {
        return usuarioIAG;
    }

    /**
     * Define o valor da propriedade usuarioIAG.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuarioIAG(String value) {
        this.usuarioIAG = value;
    }

    /**
     * Obtém o valor da propriedade senhaIAG.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSenhaIAG() {
        return senhaIAG;
    }

    /**
     * Define o valor da propriedade senhaIAG.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSenhaIAG(String value) {
        this.senhaIAG = value;
    }

}
