package com.valsavex.envdrg.servico;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java do tipo complexo IagException.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IagException", propOrder = {
    "mensagem",
    "message"
})
public class IagException {

    // Fault detail bound by field access. The XML element order comes from propOrder, mensagem
    // then message, not from the field order. Either field stays null when the fault omits that
    // element, so callers should check both.
    protected String mensagem;
    protected String message;

    /**
     * Obtém o valor da propriedade mensagem.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Obtém o valor da propriedade message.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Define o valor da propriedade message.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
