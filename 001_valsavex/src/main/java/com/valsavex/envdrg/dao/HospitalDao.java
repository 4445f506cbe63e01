package com.valsavex.envdrg.dao;

/**
 * Declares no members; it adds nothing beyond Object.
 */
public class HospitalDao {
}
