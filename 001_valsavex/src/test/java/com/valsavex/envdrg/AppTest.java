package com.valsavex.envdrg;

import org.junit.Assert;
import org.junit.Test;

/**
 * Placeholder that always passes; it exercises nothing in App.
 */
public class AppTest {
  @Test
  public void shouldAnswerWithTrue() {
    Assert.assertTrue(true);
  }
}
